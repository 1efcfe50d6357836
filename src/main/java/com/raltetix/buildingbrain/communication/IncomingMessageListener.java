/*
 * Receives Sinch instant messages. Each message goes to a bound callback when that callback
 * reports it is showing the sender; otherwise the message is counted and a notification is posted
 * or refreshed. Every notification uses the same id, so a new one replaces the last and shows the
 * running count. Tapping or dismissing it broadcasts one of two actions to
 * ClearNotificationReceiver, and clearMessagesAmount resets the count. Sent, failed, delivered and
 * push-data events are ignored.
 */
package com.raltetix.buildingbrain.communication;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;

import java.util.List;

import javax.inject.Inject;

@UserScope
public class IncomingMessageListener implements MessageClientListener {

    public static final String CLEAR_NOTIFICATION_ACTION = "clear_notification_action";
    public static final String OPEN_MESSAGES_ACTION = "open_messages_action";
    /**
     * Because the id is fixed, notifying again updates the existing notification instead of adding
     * a second one.
     */
    public static final int NEW_MESSAGES_NOTIFICATION_ID = 11;

    private final Context context;

    private IncomingCallback incomingCallback;

    /**
     * Messages not handed to the callback since the last reset; for example, three such messages
     * give a notification numbered 3.
     */
    private int messagesAmount;

    /**
     * Only the count is reset; any posted notification stays until dismissed or replaced.
     */
    public void clearMessagesAmount() {
        this.messagesAmount = 0;
    }

    @Inject
    public IncomingMessageListener(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Only one callback is held, so binding replaces the previous one, and after unbinding every
     * message goes to the notification path.
     */
    public void bindIncomingCallback(IncomingCallback callback) {
        incomingCallback = callback;
    }

    public void unbindIncomingCallback() {
        incomingCallback = null;
    }

    @Override
    public void onIncomingMessage(MessageClient messageClient, Message message) {
        // The count is raised before the notification is built so that its number and text include
        // this message.
        if (incomingCallback != null && incomingCallback.isCurrentSender(message)) {
            incomingCallback.onIncomingMessage(message);
        } else {
            messagesAmount += 1;
            showNotification(message);
        }
    }

    @Override
    public void onMessageSent(MessageClient messageClient, Message message, String s) {

    }

    @Override
    public void onMessageFailed(MessageClient messageClient, Message message, MessageFailureInfo messageFailureInfo) {

    }

    @Override
    public void onMessageDelivered(MessageClient messageClient, MessageDeliveryInfo messageDeliveryInfo) {

    }

    @Override
    public void onShouldSendPushData(MessageClient messageClient, Message message, List<PushPair> list) {

    }

    interface IncomingCallback {
        void onIncomingMessage(Message message);

        boolean isCurrentSender(Message message);
    }

    private void showNotification(Message message) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setSmallIcon(R.drawable.ic_stat_notification_icon)
                        .setSound(defaultSoundUri)
                        .setNumber(getMessagesNumber())
                        .setContentTitle(buildTitle())
                        .setContentText(buildText())
                        .setDeleteIntent(buildDeletePendingIntent())
                        .setContentIntent(buildActionIntent());
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NEW_MESSAGES_NOTIFICATION_ID, notificationBuilder.build());
    }

    private int getMessagesNumber() {
        return messagesAmount;
    }

    private String buildTitle() {
        return "Building Brain";
    }

    private String buildText() {
        // messagesAmount is passed twice: once to choose the plural form and once as the format
        // argument.
        return context.getResources().getQuantityString(R.plurals.messages_amount, messagesAmount, messagesAmount);
    }


    private PendingIntent buildDeletePendingIntent() {
        Intent intent = new Intent(context, ClearNotificationReceiver.class);
        intent.setAction(CLEAR_NOTIFICATION_ACTION);
        // Both PendingIntents use request code 0 but different actions, so they stay distinct.
        // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same action.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent buildActionIntent() {
        Intent intent = new Intent(context, ClearNotificationReceiver.class);
        intent.setAction(OPEN_MESSAGES_ACTION);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
