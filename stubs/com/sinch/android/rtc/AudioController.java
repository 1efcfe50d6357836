// Stand-in for the Sinch SDK (not served here): audio routing of the current call.
package com.sinch.android.rtc;

public interface AudioController {
    void enableSpeaker();
}
