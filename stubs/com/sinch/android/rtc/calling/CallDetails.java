// Stand-in for the Sinch SDK (not served here): facts about a call.
package com.sinch.android.rtc.calling;

public interface CallDetails {
    /**
     * Null while the call has not ended.
     */
    CallEndCause getEndCause();
}
