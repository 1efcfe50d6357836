// Stand-in for the IndoorAtlas positioning service (sensors and the maker's cloud, not served): reports the position kept in its setting.
package com.indooratlas.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * The setting is the SharedPreferences file PREFS: KEY_LATITUDE and KEY_LONGITUDE as strings,
 * KEY_FLOOR_PLAN_ID (none outdoors), KEY_PIC_X and KEY_PIC_Y as floats (the point on the plan's
 * image). With no latitude set there is no position to report.
 */
public class IALocationManager {

    public static final String PREFS = "indooratlas";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_FLOOR_PLAN_ID = "floor_plan_id";
    public static final String KEY_PIC_X = "pic_x";
    public static final String KEY_PIC_Y = "pic_y";

    private final SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private IALocationManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static IALocationManager create(Context context) {
        return new IALocationManager(context.getApplicationContext());
    }

    /** Reports the current position once, later on the main thread, unless removed before. */
    public void requestLocationUpdates(IALocationRequest request, final IALocationListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String latitude = prefs.getString(KEY_LATITUDE, null);
                if (latitude != null) {
                    listener.onLocationChanged(new IALocation(
                            Double.parseDouble(latitude),
                            Double.parseDouble(prefs.getString(KEY_LONGITUDE, "0")),
                            prefs.getString(KEY_FLOOR_PLAN_ID, null),
                            prefs.getFloat(KEY_PIC_X, 0f),
                            prefs.getFloat(KEY_PIC_Y, 0f)));
                }
            }
        });
    }

    public void removeLocationUpdates(IALocationListener listener) {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
