// Stand-in for the Sinch SDK (not served here): client life-cycle callbacks, delivered on the main looper.
package com.sinch.android.rtc;

public interface SinchClientListener {
    void onClientFailed(SinchClient client, SinchError error);

    void onClientStarted(SinchClient client);

    void onClientStopped(SinchClient client);

    void onLogMessage(int level, String area, String message);

    void onRegistrationCredentialsRequired(SinchClient client, ClientRegistration clientRegistration);
}
