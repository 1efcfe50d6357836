// Stand-in for the Sinch SDK (not served here): one side of a call.
package com.sinch.android.rtc.calling;

public interface Call {
    String getCallId();

    String getRemoteUserId();

    CallDetails getDetails();

    void addCallListener(CallListener listener);

    void removeCallListener(CallListener listener);

    void answer();

    void hangup();
}
