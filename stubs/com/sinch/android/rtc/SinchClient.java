// Stand-in for the Sinch SDK (not served here): one user's connection for messages and calls.
package com.sinch.android.rtc;

import com.sinch.android.rtc.calling.CallClient;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.video.VideoController;

public interface SinchClient {
    void setSupportMessaging(boolean supportMessaging);

    void setSupportCalling(boolean supportCalling);

    void setSupportActiveConnectionInBackground(boolean support);

    void startListeningOnActiveConnection();

    void addSinchClientListener(SinchClientListener listener);

    void start();

    void terminate();

    boolean isStarted();

    MessageClient getMessageClient();

    CallClient getCallClient();

    VideoController getVideoController();

    AudioController getAudioController();
}
