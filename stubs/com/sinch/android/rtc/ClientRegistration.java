// Stand-in for the Sinch SDK (not served here): credentials callback argument, never used by this stand-in.
package com.sinch.android.rtc;

public interface ClientRegistration {
}
