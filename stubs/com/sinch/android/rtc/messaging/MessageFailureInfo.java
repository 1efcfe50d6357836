// Stand-in for the Sinch SDK (not served here): which message failed and why.
package com.sinch.android.rtc.messaging;

import com.sinch.android.rtc.SinchError;

public interface MessageFailureInfo {
    String getMessageId();

    SinchError getSinchError();
}
