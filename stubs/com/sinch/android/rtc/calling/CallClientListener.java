// Stand-in for the Sinch SDK (not served here): incoming calls, delivered on the main looper.
package com.sinch.android.rtc.calling;

public interface CallClientListener {
    void onIncomingCall(CallClient callClient, Call call);
}
