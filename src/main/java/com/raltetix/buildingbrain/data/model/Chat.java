/*
 * Holds one chat list entry: the contact, a preview of the last message, an update time and an
 * unread flag. isUnread and getUnread return the same field. Nothing is checked, so the
 * constructor and setters accept null values.
 */
package com.raltetix.buildingbrain.data.model;

public class Chat {

  private Contact contact;
  private String lastMessage;
  private long updateTime;
  private boolean unread;

  public Chat(Contact contact, String lastMessage, long updateTime, boolean unread) {
    this.contact = contact;
    this.lastMessage = lastMessage;
    this.updateTime = updateTime;
    this.unread = unread;
  }

  public String getLastMessage() {
    return lastMessage;
  }

  public void setLastMessage(String lastMessage) {
    this.lastMessage = lastMessage;
  }

  public long getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public boolean isUnread() {
    return unread;
  }

  public boolean getUnread() {
    return unread;
  }

  public void setUnread(boolean unread) {
    this.unread = unread;
  }

  public Contact getContact() {
    return contact;
  }

  public void setContact(Contact contact) {
    this.contact = contact;
  }

}
