// Stand-in for the IndoorAtlas location request (positioning SDK, not served): no options.
package com.indooratlas.android.sdk;

public class IALocationRequest {

    public static IALocationRequest create() {
        return new IALocationRequest();
    }
}
