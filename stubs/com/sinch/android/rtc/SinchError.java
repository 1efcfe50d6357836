// Stand-in for the Sinch SDK (not served here): error reported to listeners.
package com.sinch.android.rtc;

public interface SinchError {
    ErrorType getErrorType();
}
