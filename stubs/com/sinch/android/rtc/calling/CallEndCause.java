// Stand-in for the Sinch SDK (not served here): why a call ended.
package com.sinch.android.rtc.calling;

public enum CallEndCause {
    HUNG_UP,
    CANCELED,
    DENIED,
    FAILURE
}
