/*
 * Wraps a Sinch messaging Message and adds local fields for direction, body, the other party's
 * contact id and an unread flag. Id, time and text are read from the wrapped message.
 */
package com.raltetix.buildingbrain.data.model;

import com.sinch.android.rtc.messaging.Message;

import java.util.Date;

public class ChatMessage {

  private final Message message;
  private boolean out;
  private String body;
  private long secondParty;
  private boolean unread;

  /**
   * Built from a received Message, it starts unread; out stays false and body stays null.
   */
  public ChatMessage(Message message) {
    this.message = message;
    this.unread = true;

  }

  /**
   * The body field holds the given text, but getText and getMessageId read a placeholder message
   * with a fixed id, fixed text and the current time.
   */
  public ChatMessage(boolean out, String body) {
    this.out = out;
    this.body = body;

    message = new SimpleMessageImpl("test_message_id", "Test Message Body", new Date());
  }

  public boolean isOut() {
    return out;
  }

  private boolean getOut() {
    return out;
  }

  public void setOut(boolean out) {
    this.out = out;
  }

  public String getBody() {
    return body;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public long getSecondParty() {
    return secondParty;
  }

  public void setSecondParty(long contactId) {
    this.secondParty = contactId;
  }

  public String getMessageId() {
    return message.getMessageId();
  }

  public long getTime() {
    return message.getTimestamp().getTime();
  }

  public String getText() {
    return message.getTextBody();
  }

  public boolean isUnread() {
    return unread;
  }

  public void setUnread(boolean unread) {
    this.unread = unread;
  }

  @Override
  public String toString() {
    return message != null ? message.getMessageId() : super.toString();
  }

}
