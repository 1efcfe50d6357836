/*
 * Started on each schedule tick, the service injects itself from the user component and asks the
 * location SDK for one fix. It then looks up the floor plan in the cache when the fix has one, and
 * posts on a worker thread. Each start stops itself with its own startId, so an earlier start
 * finishing does not end a later one.
 */
package com.raltetix.buildingbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.indooratlas.android.sdk.IALocation;
import com.indooratlas.android.sdk.IALocationListener;
import com.indooratlas.android.sdk.IALocationManager;
import com.indooratlas.android.sdk.IALocationRequest;
import com.indooratlas.android.sdk.resources.IAFloorPlan;
import com.raltetix.buildingbrain.data.BbCache;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.injection.component.DaggerServiceComponent;
import com.raltetix.buildingbrain.network.BbService;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Posts the current position once per start. A position on a known floor plan goes with the plan
 * id and its image point (TYPE_INDOOR); otherwise only the coordinates go (TYPE_OUTDOOR).
 */
public class PostLocationService extends Service {

    private static final String TAG = PostLocationService.class.getSimpleName();
    /**
     * Sent as the last postLocation argument to say which kind of position the other arguments
     * hold.
     */
    static final int TYPE_OUTDOOR = 0;
    static final int TYPE_INDOOR = 1;

    @Inject
    BbService bbService;
    @Inject
    BbRepo repo;
    @Inject
    BbCache bbCache;
    @Inject
    SessionManager sessionManager;

    private IALocationManager locationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Uses the user component that BuildingBrain builds at startup, so injection works even
        // with nobody logged in. The login check comes afterwards, in onStartCommand.
        DaggerServiceComponent.builder().userComponent(BuildingBrain.get(this).getUserComponent()).build().inject(this);
        locationManager = IALocationManager.create(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // When logged out, nothing is posted and only this start is stopped. The receiver cancels
        // the schedule on its next tick.
        if (!sessionManager.isLoggedIn()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        locationManager.requestLocationUpdates(IALocationRequest.create(), new IALocationListener() {
            @Override
            public void onLocationChanged(final IALocation location) {
                // Removing the listener on the first callback limits each start to one posted fix.
                locationManager.removeLocationUpdates(this);
                // Without a floor plan id the fix is posted as outdoor, and the cache lookup is
                // skipped.
                if (location.getFloorPlanId() == null) {
                    post(location, null, startId);
                    return;
                }
                bbCache.getFloorPlan(location.getFloorPlanId(), new BbCache.FloorPlanCallback() {
                    @Override
                    public void onLoaded(IAFloorPlan floorPlan) {
                        post(location, floorPlan, startId);
                    }
                });
            }
        });
        // START_NOT_STICKY means a killed process does not restart this service. A later alarm
        // tick starts it anew.
        return START_NOT_STICKY;
    }

    /**
     * The Call form is synchronous, so it runs off the main thread.
     */
    private void post(final IALocation location, final IAFloorPlan floorPlan, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (floorPlan != null) {
                        bbService.postLocation(location.getLongitude(), location.getLatitude(),
                                location.getPicX(), location.getPicY(), floorPlan.getId(), TYPE_INDOOR).execute();
                    } else {
                        // Outdoor posts fill the image point with 0 and the plan id with an empty
                        // string.
                        bbService.postLocation(location.getLongitude(), location.getLatitude(),
                                0f, 0f, "", TYPE_OUTDOOR).execute();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Posting the location failed", e);
                }
                // Reached after a successful post and after a logged IOException, ending this
                // start. Nothing is retried before the next tick.
                stopSelf(startId);
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        locationManager.destroy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
