// Stand-in for the IndoorAtlas location listener (positioning SDK, not served).
package com.indooratlas.android.sdk;

public interface IALocationListener {

    void onLocationChanged(IALocation location);
}
