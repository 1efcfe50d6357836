/*
 * Callbacks the presenter uses to update the outgoing call screen: contact details, call state,
 * the running and total durations as preformatted strings, and views from the call's video
 * controller.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.base.MvpView;
import com.raltetix.buildingbrain.data.model.Contact;
import com.sinch.android.rtc.video.VideoController;

public interface OutgoingCallView extends MvpView {

    void onCallEstablished();

    void onCallEnded(String totalDuration);

    void showContact(Contact contact);

    /**
     * This is called from the presenter's Timer thread, not from the UI thread.
     */
    void updateCallDuration(String elapsedTime);

    void addVideoViews(VideoController vc);

    void removeVideoViews(VideoController vc);

    void showVideoError();
}
