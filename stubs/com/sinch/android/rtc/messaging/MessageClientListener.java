// Stand-in for the Sinch SDK (not served here): message events, delivered on the main looper.
package com.sinch.android.rtc.messaging;

import com.sinch.android.rtc.PushPair;

import java.util.List;

public interface MessageClientListener {
    void onIncomingMessage(MessageClient client, Message message);

    void onMessageSent(MessageClient client, Message message, String recipientId);

    void onMessageFailed(MessageClient client, Message message, MessageFailureInfo failureInfo);

    void onMessageDelivered(MessageClient client, MessageDeliveryInfo deliveryInfo);

    void onShouldSendPushData(MessageClient client, Message message, List<PushPair> pushPairs);
}
