/*
 * Saves Sinch chat messages to the repository as ChatMessage records, as SinchService attaches it
 * to each client that starts. An incoming message is stored as not outgoing, with the sender as
 * the other party. A sent message, and a failed one whose error is not a network error, is stored
 * as outgoing and read, with the first recipient as the other party.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.sinch.android.rtc.ErrorType;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;

import java.util.List;

import javax.inject.Inject;

public class SyncMessageListener implements MessageClientListener {

    private final BbRepo repo;

    @Inject
    public SyncMessageListener(BbRepo repo) {
        this.repo = repo;
    }

    @Override
    public void onIncomingMessage(MessageClient messageClient, Message message) {
        // Long.valueOf parses the sender id, for example "00042" gives 42; a non-numeric id throws
        // NumberFormatException and the message is not saved.
        ChatMessage chatMessage = new ChatMessage(message);
        // The unread flag is not set here, so incoming messages keep whatever ChatMessage's
        // constructor gives them.
        chatMessage.setOut(false);
        chatMessage.setSecondParty(Long.valueOf(message.getSenderId()));
        repo.saveMessageToDb(chatMessage);
    }


    @Override
    public void onMessageSent(MessageClient messageClient, Message message, String recipientId) {
        saveMessage(message);
    }

    private void saveMessage(Message message) {
        ChatMessage chatMessage = new ChatMessage(message);
        chatMessage.setOut(true);
        chatMessage.setUnread(false);
        // Only the first recipient is recorded; an empty recipient list would throw before saving.
        chatMessage.setSecondParty(Long.valueOf(message.getRecipientIds().get(0)));
        repo.saveMessageToDb(chatMessage);
    }

    @Override
    public void onMessageFailed(MessageClient messageClient, Message message, MessageFailureInfo messageFailureInfo) {
        // Network failures are not stored; any other failure type is saved the same way as a sent
        // message.
        if (!messageFailureInfo.getSinchError().getErrorType().equals(ErrorType.NETWORK)) {
            saveMessage(message);
        }
    }

    /**
     * Delivery receipts are not recorded.
     */
    @Override
    public void onMessageDelivered(MessageClient messageClient, MessageDeliveryInfo messageDeliveryInfo) {
    }

    @Override
    public void onShouldSendPushData(MessageClient messageClient, Message message, List<PushPair> list) {

    }
}
