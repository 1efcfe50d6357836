// Stand-in for the Sinch SDK (not served here): error kinds.
package com.sinch.android.rtc;

public enum ErrorType {
    NETWORK,
    OTHER
}
