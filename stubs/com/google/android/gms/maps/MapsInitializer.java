// Stand-in for the Google Maps MapsInitializer (Play services maps, not served pre-AndroidX): nothing to set up.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public static void initialize(Context context) {
    }
}
