// Stand-in for the IndoorAtlas resource manager (floor plans from the maker's cloud, not served): serves the plans its setting lists.
package com.indooratlas.android.sdk.resources;

import android.content.Context;
import android.content.SharedPreferences;

import com.indooratlas.android.sdk.IALocationManager;

import java.util.Collections;

/**
 * The known plan ids are the string set KEY_FLOOR_PLANS in the positioning setting
 * (IALocationManager.PREFS); any other id fails.
 */
public class IAResourceManager {

    public static final String KEY_FLOOR_PLANS = "floor_plans";

    private final SharedPreferences prefs;

    private IAResourceManager(Context context) {
        prefs = context.getSharedPreferences(IALocationManager.PREFS, Context.MODE_PRIVATE);
    }

    public static IAResourceManager create(Context context) {
        return new IAResourceManager(context.getApplicationContext());
    }

    public IATask<IAFloorPlan> fetchFloorPlanWithId(String id) {
        boolean known = prefs.getStringSet(KEY_FLOOR_PLANS, Collections.<String>emptySet()).contains(id);
        return new IATask<>(new IAResult<>(known ? new IAFloorPlan(id) : null));
    }
}
