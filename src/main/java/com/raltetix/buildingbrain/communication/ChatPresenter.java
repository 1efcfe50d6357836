package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.ChatMessage;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;
import com.sinch.android.rtc.ErrorType;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for a single chat. Sinch message-client callbacks report sent, failed and delivered
 * messages. Incoming messages arrive only through IncomingMessageListener.
 */
public class ChatPresenter extends CommunicationPresenter<ChatView> implements MessageClientListener, IncomingMessageListener.IncomingCallback {

    /**
     * Page size for history requests. A reply shorter than this means there is no older history.
     */
    private static final int OFFSET = 10;
    private final Context context;
    private final BbRepo repo;
    private final IncomingMessageListener incomingMessageListener;
    private int page = 0;
    private boolean lastPage = false;
    /**
     * Set before a history request and cleared when its result is handled, so calls made while a
     * request is pending do nothing.
     */
    private volatile boolean loading;
    private Comparator<ChatMessage> messagesComparator = new Comparator<ChatMessage>() {
        @Override
        public int compare(ChatMessage o1, ChatMessage o2) {
            return Utils.compare(o1.getTime(), o2.getTime());
        }
    };
    private String contactId;
    /**
     * Unread incoming messages received while the chat is open. saveStateOfMessages writes their
     * read state back.
     */
    private List<ChatMessage> listToSaveState;
    /**
     * Comma-separated list built from a list's toString with the brackets removed. Elements that
     * print as 5 and 7 give "5, 7".
     */
    private String saveStateIds;
    private Subscription subscription;

    @Inject
    public ChatPresenter(@ApplicationContext Context context, BbRepo repo, SessionManager sessionManager,
                         IncomingMessageListener incomingMessageListener) {
        this.context = context;
        this.repo = repo;
        this.incomingMessageListener = incomingMessageListener;
        this.listToSaveState = new ArrayList<>();
    }

    @Override
    public void attachView(ChatView mvpView) {
        super.attachView(mvpView);
        // Bound here and unbound in detachView, so only the attached chat gets incoming callbacks.
        incomingMessageListener.bindIncomingCallback(this);
    }

    @Override
    public void detachView() {
        // Teardown order: stop incoming callbacks, cancel any pending history load so it cannot
        // reach the view, drop the Sinch listener, then detach the view.
        incomingMessageListener.unbindIncomingCallback();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().removeMessageClientListener(this);
        }
        super.detachView();
    }

    @Override
    public void onServiceConnected() {
        // The Sinch listener can only be added once the service is connected. detachView removes
        // it.
        getSinchServiceInterface().addMessageClientListener(this);

    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    public void onIncomingMessage(Message message) {
        ChatMessage chatMessage = new ChatMessage(message);
        chatMessage.setOut(false);
        chatMessage.setSecondParty(Long.valueOf(message.getSenderId()));
        if (chatMessage.isUnread()) {
            listToSaveState.add(chatMessage);
        }
        getMvpView().addNewMessage(chatMessage);
    }

    @Override
    public boolean isCurrentSender(Message message) {
        // contactId already carries the "000" prefix, so the raw sender id can be compared
        // directly.
        return message.getSenderId().equals(contactId);
    }

    @Override
    public void onIncomingMessage(MessageClient messageClient, Message message) {
    }

    public void onSendMessageClick(String message) {
        // The indicator stays up until onMessageSent or onMessageFailed hides it.
        showLoading();
        getSinchServiceInterface().sendMessage(contactId, message);
    }


    @Override
    public void onMessageSent(MessageClient messageClient, Message message, String recipientId) {
        hideLoading();
        getMvpView().clearInputField();
        ChatMessage chatMessage = new ChatMessage(message);
        chatMessage.setSecondParty(Long.valueOf(recipientId));
        chatMessage.setOut(true);
        chatMessage.setUnread(false);
        getMvpView().addNewMessage(chatMessage);
        getMvpView().markMessageSent(message);
    }

    @Override
    public void onMessageFailed(MessageClient messageClient, Message message,
                                MessageFailureInfo messageFailureInfo) {
        hideLoading();
        // On a network error the input is kept so the user can resend. Any other failure clears
        // the input and shows the message as failed.
        if (messageFailureInfo.getSinchError().getErrorType().equals(ErrorType.NETWORK)) {
            getMvpView().showError("Network is unavailable. Please try later.");
        } else {
            getMvpView().clearInputField();
            ChatMessage chatMessage = new ChatMessage(message);
            chatMessage.setOut(true);
            chatMessage.setUnread(false);
            getMvpView().addNewMessage(chatMessage);
            getMvpView().markMessageFailed(messageFailureInfo);
        }
    }

    @Override
    public void onMessageDelivered(MessageClient messageClient, MessageDeliveryInfo messageDeliveryInfo) {
        getMvpView().markMessageDelivered(messageDeliveryInfo);
    }

    @Override
    public void onShouldSendPushData(MessageClient messageClient, Message message, List<PushPair> pushPairs) {

    }

    public void obtainMessages() {
        // Does nothing once the last page has been reached or while a request is pending.
        if (!lastPage && !loading) {
            loading = true;
            getMvpView().showLoadingIndicator();
            subscription = repo.getChatMessages(Long.valueOf(contactId), page, OFFSET)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<ChatMessage>>() {
                        @Override
                        public void call(List<ChatMessage> chatMessages) {
                            getMvpView().hideLoadingIndicator();
                            // With OFFSET 10, a reply of 7 messages marks the last page.
                            if (chatMessages.size() < OFFSET) {
                                lastPage = true;
                            }
                            UnreadFilter filter = new UnreadFilter();
                            List<ChatMessage> unreadMessages = Lists.newArrayList(Collections2.filter(chatMessages, filter));
                            // Unread messages found in history are written back straight away.
                            saveStateIds = unreadMessages.toString().replace("[", "").replace("]", "");
                            if (!saveStateIds.isEmpty()) {
                                updateUnreadMessages();
                            }
                            Collections.sort(chatMessages, messagesComparator);
                            // Passes the current page and then increments it, so the first load
                            // reports page 0.
                            getMvpView().showMoreHistoryMessages(chatMessages, page++);
                            loading = false;
                        }
                    });
        }
    }

    // Messaging ids are the user id prefixed with "000".
    public void setContactId(long contactId) {
        // For example, 42 becomes "00042".
        this.contactId = "000" + String.valueOf(contactId);
    }

    private void showLoading() {
        // Sinch callbacks can arrive after the view is detached.
        if (getMvpView() != null) getMvpView().showLoadingIndicator();
    }

    private void hideLoading() {
        if (getMvpView() != null) getMvpView().hideLoadingIndicator();
    }

    public void onCallClicked() {
        // A null call means the call could not be started.
        Call call = getSinchServiceInterface().callUser(contactId);
        if (call != null) {
            getMvpView().showCallUi(contactId, call.getCallId());
        } else {
            getMvpView().showUnableToCall();
        }
    }

    public void onVideCallClicked() {
        Call call = getSinchServiceInterface().callUserVideo(contactId);
        if (call != null) {
            getMvpView().showCallUi(contactId, call.getCallId());
        } else {
            getMvpView().showUnableToCall();
        }
    }

    public void saveStateOfMessages() {
        // Uses the same "a, b" string format as the history path.
        saveStateIds = listToSaveState.toString().replace("[", "").replace("]", "");
        if (!saveStateIds.isEmpty()) {
            updateUnreadMessages();
        }
    }

    private void updateUnreadMessages() {
        repo.updateUnreadStateMessagesInDb(saveStateIds);
    }

    /**
     * Guava predicate that keeps only unread messages.
     */
    public final class UnreadFilter implements Predicate<ChatMessage> {
        @Override
        public boolean apply(ChatMessage input) {
            return input.isUnread();
        }
    }

}
