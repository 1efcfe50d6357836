// Stand-in for the Sinch SDK (not served here): which message reached its recipient.
package com.sinch.android.rtc.messaging;

public interface MessageDeliveryInfo {
    String getMessageId();
}
