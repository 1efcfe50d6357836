// Stand-in for the Sinch SDK (not served here): a message to send.
package com.sinch.android.rtc.messaging;

import java.util.Collections;
import java.util.List;

public class WritableMessage {

    private final List<String> recipientIds;
    private final String textBody;

    public WritableMessage(String recipientUserId, String textBody) {
        this.recipientIds = Collections.singletonList(recipientUserId);
        this.textBody = textBody;
    }

    public List<String> getRecipientIds() {
        return recipientIds;
    }

    public String getTextBody() {
        return textBody;
    }
}
