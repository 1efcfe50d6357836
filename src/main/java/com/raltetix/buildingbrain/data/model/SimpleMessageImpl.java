/*
 * A minimal, immutable Message that holds only an id, a text body and a timestamp, for use
 * wherever the messaging library's Message type is expected. Headers and recipients are always
 * empty, and the sender id is always an empty string rather than null.
 */
package com.raltetix.buildingbrain.data.model;

import com.sinch.android.rtc.messaging.Message;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SimpleMessageImpl implements Message {

    private final String messageId;
    private final String textBody;
    private final Date timestamp;

    /**
     * Stores the given values as they are; null arguments are kept and returned by the getters.
     */
    public SimpleMessageImpl(String messageId, String textBody, Date timestamp) {
        this.messageId = messageId;
        this.textBody = textBody;
        this.timestamp = timestamp;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public String getTextBody() {
        return textBody;
    }

    @Override
    public List<String> getRecipientIds() {
        return Collections.emptyList();
    }

    @Override
    public String getSenderId() {
        return "";
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }
}
