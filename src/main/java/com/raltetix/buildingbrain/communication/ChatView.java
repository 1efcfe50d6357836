/*
 * Declares the callbacks a chat screen offers its presenter: adding messages and marking them
 * sent, delivered or failed, loading and error states, older history in pages, and prompts for
 * calls and message notifications.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;

import java.util.List;

public interface ChatView extends MvpView {
    void showEmptyChat();

    void markMessageSent(Message message);

    void clearInputField();

    void addNewMessage(ChatMessage chatMessage);

    /**
     * Delivery and failure updates arrive as Sinch messaging info objects rather than ChatMessage,
     * so the view must match them to messages it already shows.
     */
    void markMessageDelivered(MessageDeliveryInfo messageDeliveryInfo);

    void markMessageFailed(MessageFailureInfo messageFailureInfo);

    void showError(String error);

    void showLoadingIndicator();

    void hideLoadingIndicator();

    /**
     * The page number tells the view which batch of older history these messages are.
     */
    void showMoreHistoryMessages(List<ChatMessage> messages, int page);

    void showCallUi(String contactId, String callId);

    void showUnableToCall();

    void showMessageNotification(ChatMessage chatMessage);
}
