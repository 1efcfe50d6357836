// Stand-in for the Sinch SDK (not served here): a text message.
package com.sinch.android.rtc.messaging;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface Message {
    String getMessageId();

    Map<String, String> getHeaders();

    String getTextBody();

    List<String> getRecipientIds();

    String getSenderId();

    Date getTimestamp();
}
