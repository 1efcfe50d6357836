/*
 * Handles a notification broadcast by first resetting the unread-message count held by the
 * user-scoped IncomingMessageListener. For the "open_messages_action" action it also cancels
 * notification 11 and opens the messaging screen on top of the main screen.
 */
package com.raltetix.buildingbrain.communication;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.main.MainActivity;

public class ClearNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IncomingMessageListener incomingMessageListener = ((BuildingBrain) context.getApplicationContext())
                .getUserComponent().incomingMessageListener();
        // The count is cleared before the action is checked, so it is reset for every action this
        // receiver gets.
        incomingMessageListener.clearMessagesAmount();
        if (intent.getAction().equals("open_messages_action")) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancelling only works if this id equals the id the notification was posted with.
            notificationManager.cancel(11);
            Intent resultIntent = new Intent(context, MainActivity.class);
            Intent messageIntent = new Intent(context, MessagingActivity.class);
            // MainActivity is placed below MessagingActivity, so pressing back from messages lands
            // on the main screen instead of leaving the app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(resultIntent);
            stackBuilder.addNextIntent(messageIntent);
            stackBuilder.startActivities();
        }
    }
}
