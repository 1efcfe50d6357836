package com.raltetix.buildingbrain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Runs on each tick of the location schedule: starts PostLocationService while a user is logged
 * in, and stops the schedule once nobody is.
 */
public class LocationScheduleReceiver extends BroadcastReceiver {

    @Inject
    LocationScheduler locationScheduler;
    @Inject
    SessionManager sessionManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        BuildingBrain.get(context).getComponent().inject(this);
        if (sessionManager.isLoggedIn()) {
            context.startService(new Intent(context, PostLocationService.class));
        } else {
            locationScheduler.cancel();
        }
    }
}
