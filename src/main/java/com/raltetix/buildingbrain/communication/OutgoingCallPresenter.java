/*
 * Drives one outgoing call. Once the service connects, the presenter listens on the call with the
 * stored id and plays a progress tone while the call rings. After the call is established, it
 * starts a stopwatch that reports the elapsed time to the view every 500 ms; when the call ends,
 * it reports the total time. Video views are added when a video track arrives. callStart is shared
 * with the Timer thread under the presenter's monitor, and 0 means no stopwatch is running.
 * setInfo must run before obtainUser and onServiceConnected, since both read the stored ids.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.Utils;
import com.sinch.android.rtc.AudioController;
import com.sinch.android.rtc.PushPair;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.video.VideoCallListener;
import com.sinch.android.rtc.video.VideoController;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OutgoingCallPresenter extends CommunicationPresenter<OutgoingCallView>
        implements VideoCallListener {
    private static final String TAG = "OutgoingCallPresenter";
    private final Context context;

    private final AudioPlayer audioPlayer;
    private final BbRepo repo;

    private String userId, callId;
    private UpdateCallDurationTask durationTask;
    private Timer timer;
    private long callStart;

    @Inject
    public OutgoingCallPresenter(@ApplicationContext Context context,
                                 AudioPlayer audioPlayer,
                                 BbRepo repo) {
        this.context = context;
        this.audioPlayer = audioPlayer;
        this.repo = repo;
    }

    /**
     * Measures from callStart to now. For example, a call established 65,000 ms ago passes 65000
     * to Utils.formatElapsedTime.
     */
    private String formatedElapsedTime() {
        return Utils.formatElapsedTime(System.currentTimeMillis() - callStart);
    }

    // region CommunicationPresenter methods

    @Override
    public void onServiceConnected() {
        // Registering for callId is what routes the call and video callbacks below to this
        // presenter.
        getSinchServiceInterface().addCallListener(callId, this);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    // endregion

    // region MvpPresenter methods

    @Override
    public void attachView(OutgoingCallView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        // Unregisters, stops the stopwatch and silences the tone so that no callbacks, ticks or
        // sound outlive the view.
        cancelStopwatch();
        // The service interface can be null when no service is connected, so unregistering is
        // skipped in that case.
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().removeCallListener(callId, this);
        }
        audioPlayer.stopProgressTone();
        super.detachView();
    }

    // endregion

    // region CallListener
    @Override
    public void onCallProgressing(Call call) {
        audioPlayer.playProgressTone();
    }

    @Override
    public void onCallEstablished(Call call) {
        audioPlayer.stopProgressTone();

        getMvpView().onCallEstablished();
        startStopwatch();
    }

    @Override
    public void onCallEnded(Call call) {
        call.getDetails().getEndCause();
        audioPlayer.stopProgressTone();
        getSinchServiceInterface().endCall(callId);
        // This is read before cancelStopwatch sets callStart to 0. A call established at 10,000 ms
        // and ended at 75,000 ms gives 65,000. A call that was never established gives 0 instead
        // of the current clock time.
        long callDuration = callStart > 0 ? System.currentTimeMillis() - callStart : 0;
        cancelStopwatch();
        getMvpView().onCallEnded(Utils.formatElapsedTime(callDuration));

        VideoController vc = getSinchServiceInterface().getVideoController();
        if (vc != null) getMvpView().removeVideoViews(vc);
    }

    @Override
    public void onShouldSendPushNotification(Call call, List<PushPair> list) {}
    // endregion

    // region VideoCallListener

    @Override
    public void onVideoTrackAdded(Call call) {
        VideoController vc = getSinchServiceInterface().getVideoController();
        if (vc != null) {
            getMvpView().addVideoViews(vc);
            AudioController audioController = getSinchServiceInterface().getAudioController();
            // The speaker is turned on only when a video track is shown.
            audioController.enableSpeaker();
        } else {
            getMvpView().showVideoError();
        }
    }
    // endregion

    /**
     * Start the Stopwatch
     */
    private void startStopwatch() {
        // callStart is set before scheduling, so the first tick, which runs with no delay, already
        // sees a positive start.
        callStart = System.currentTimeMillis();
        timer = new Timer();

        durationTask = new UpdateCallDurationTask();

        // The task runs at once and then every 500 ms on the Timer's own background thread. A new
        // Timer is created on each start because a cancelled Timer cannot be reused.
        timer.schedule(durationTask, 0, 500);
    }

    /**
     * Cancel the current Stopwatch
     */
    private void cancelStopwatch() {
        // This takes the same lock as the task. A tick then sees either the old start or 0, and
        // once callStart is 0 no more updates reach the view.
        synchronized (this) {
            callStart = 0;
        }

        if (durationTask != null) {
            durationTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    public void onHangUpClicked() {
        // A hang-up before the service has connected does nothing.
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().endCall(callId);
        }
    }

    public void setInfo(String userId, String callId) {
        this.userId = userId;
        this.callId = callId;
    }

    public void obtainUser() {
        // userId must be a numeric string; Long.valueOf throws NumberFormatException for null or
        // non-numeric input.
        Contact contact = repo.getContactById(Long.valueOf(userId));
        getMvpView().showContact(contact);
    }

    // region Helper classes
    private class UpdateCallDurationTask extends TimerTask {
        @Override
        public void run() {
            // Ticks that run after cancelStopwatch or after the view detaches are dropped by the
            // callStart and isViewAttached check.
            synchronized (OutgoingCallPresenter.this) {
                if (callStart > 0 && isViewAttached())
                    getMvpView().updateCallDuration(formatedElapsedTime());
            }
        }
    }
    // endregion
}
