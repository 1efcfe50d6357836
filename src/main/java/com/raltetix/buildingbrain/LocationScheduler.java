/*
 * Wraps AlarmManager so the location schedule can be started and stopped from anywhere in the app.
 * It holds only the application context.
 */
package com.raltetix.buildingbrain;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.raltetix.buildingbrain.injection.ApplicationContext;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Arms and cancels the repeating alarm whose ticks reach LocationScheduleReceiver. The first tick
 * comes at once.
 */
@Singleton
public class LocationScheduler {

    /**
     * Inexact repeating alarms let the system batch ticks, so fifteen minutes is a target spacing,
     * not an exact one.
     */
    private static final long INTERVAL = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private final Context context;

    @Inject
    public LocationScheduler(@ApplicationContext Context context) {
        this.context = context;
    }

    public void schedule() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device for each
        // tick. Calling schedule again replaces the earlier alarm for the same pending intent.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime(), INTERVAL, getPendingIntent());
    }

    public void cancel() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(getPendingIntent());
    }

    /**
     * cancel matches the alarm armed by schedule because both build the same intent with request
     * code 0. FLAG_UPDATE_CURRENT reuses that one pending intent.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, LocationScheduleReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
