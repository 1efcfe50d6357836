/*
 * Callbacks the incoming-call presenter uses to drive its screen. updateCallDuration is called
 * from a timer thread, so implementations must move UI work to the main thread.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Contact;
import com.sinch.android.rtc.video.VideoController;

public interface IncomingCallView extends MvpView {
    void showContact(Contact contact);
    void onCallEstablished();
    void onCallEnded(String totalDuration);
    void updateCallDuration(String elapsedTime);
    void addVideoViews(VideoController vc);
    void removeVideoViews(VideoController vc);
    void showVideoError();
}
