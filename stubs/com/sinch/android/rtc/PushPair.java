// Stand-in for the Sinch SDK (not served here): push data type; this stand-in sends no pushes.
package com.sinch.android.rtc;

public interface PushPair {
}
