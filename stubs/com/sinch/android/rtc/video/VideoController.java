// Stand-in for the Sinch SDK (not served here): views for the local camera and the remote picture.
package com.sinch.android.rtc.video;

import android.view.View;

public interface VideoController {
    View getRemoteView();

    View getLocalView();
}
