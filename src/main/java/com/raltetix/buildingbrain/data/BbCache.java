/*
 * Keeps IndoorAtlas floor plans in an in-memory map keyed by plan id, so a repeat request is
 * answered at once without a fetch. getFloorPlan checks the map first and calls fetchFloorPlan
 * only on a miss. fetchFloorPlan stores a successful result before handing it to the callback,
 * which runs on the main looper. A failed result or a null task reaches the callback as null and
 * is not cached, so a later call for that id fetches again.
 */
package com.raltetix.buildingbrain.data;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.indooratlas.android.sdk.resources.IAFloorPlan;
import com.indooratlas.android.sdk.resources.IAResourceManager;
import com.indooratlas.android.sdk.resources.IAResult;
import com.indooratlas.android.sdk.resources.IAResultCallback;
import com.indooratlas.android.sdk.resources.IATask;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A cache to fetch and save floor plans
 */

@UserScope
public class BbCache {
    public interface FloorPlanCallback {
        void onLoaded(@Nullable IAFloorPlan floorPlan);
    }

    private IAResourceManager mFloorPlanManager;
    /**
     * Only non-null fetch results are put here, so any hit in getFloorPlan is a loaded plan.
     */
    private Map<String, IAFloorPlan> plans;

    @Inject
    public BbCache(@ApplicationContext final Context context) {
        mFloorPlanManager = IAResourceManager.create(context);
        plans = new HashMap<>();
    }

    public void getFloorPlan(final String planId, FloorPlanCallback callback) {
        IAFloorPlan floorPlan = plans.get(planId);
        if (floorPlan != null) {
            // On a hit the callback runs right away on the caller's thread, before getFloorPlan
            // returns.
            callback.onLoaded(floorPlan);
        } else {
            // No fetch is tracked as in flight, so two calls for the same missing id each start
            // their own fetch.
            fetchFloorPlan(planId, callback);
        }
    }

    private void fetchFloorPlan(final String planId, final FloorPlanCallback callback) {
        // fetch floor plan asynchronously
        IATask<IAFloorPlan> asyncResult = mFloorPlanManager.fetchFloorPlanWithId(planId);
        if (asyncResult != null) {
            // Passing the main looper makes the map write and the callback below run on the UI
            // thread.
            asyncResult.setCallback(new IAResultCallback<IAFloorPlan>() {
                @Override
                public void onResult(IAResult<IAFloorPlan> result) {
                    if (result.isSuccess() && result.getResult() != null) {
                        plans.put(planId, result.getResult());
                        callback.onLoaded(result.getResult());
                    } else {
                        // error
                        callback.onLoaded(null);
                    }
                }
            }, Looper.getMainLooper());
        } else {
            callback.onLoaded(null);
        }
    }
}
