// Stand-in for the Sinch SDK (not served here): places calls and hands out incoming ones.
package com.sinch.android.rtc.calling;

public interface CallClient {
    void addCallClientListener(CallClientListener listener);

    /**
     * Null for an unknown or ended call.
     */
    Call getCall(String callId);

    Call callUser(String userId);

    Call callUserVideo(String userId);
}
