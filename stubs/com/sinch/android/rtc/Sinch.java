// Stand-in for the Sinch SDK (not served here): entry point that builds clients.
package com.sinch.android.rtc;

public class Sinch {

    public static SinchClientBuilder getSinchClientBuilder() {
        return new SinchClientBuilder();
    }
}
