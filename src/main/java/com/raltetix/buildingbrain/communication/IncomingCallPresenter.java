/*
 * Runs a single incoming call for the call screen. Ringing starts when the view attaches and stops
 * on answer, decline, establishment, end or detach. Answer and decline go to the Sinch service
 * interface by call id, and once the service connects the presenter registers itself as that
 * call's listener. When the call is established, a Timer stopwatch pushes the elapsed time to the
 * view every 500 ms; when it ends, the total duration is reported and any video views are removed.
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

public class IncomingCallPresenter extends CommunicationPresenter<IncomingCallView> implements VideoCallListener {

    private static final String TAG = IncomingCallPresenter.class.getSimpleName();

    private String callId;
    private String userId;
    /**
     * Start time in milliseconds of the established call; 0 means no stopwatch is running, which
     * both the timer task and onCallEnded test.
     */
    private long callStart;
    private Timer timer;
    private UpdateCallDurationTask durationTask;

    private final Context context;
    private final AudioPlayer audioPlayer;
    private final BbRepo repo;

    @Inject
    public IncomingCallPresenter(@ApplicationContext Context context, AudioPlayer audioPlayer, BbRepo repo) {
        super();
        this.context = context;
        this.audioPlayer = audioPlayer;
        this.repo = repo;
    }

    /**
     * Milliseconds since callStart, for example 65000 one minute and five seconds in, formatted by
     * Utils.formatElapsedTime.
     */
    private String formatedElapsedTime() {
        return Utils.formatElapsedTime(System.currentTimeMillis() - callStart);
    }

    @Override
    protected Context getContext() {
        return context;
    }

    @Override
    public void attachView(IncomingCallView mvpView) {
        super.attachView(mvpView);
        audioPlayer.playRingtone();
    }

    @Override
    public void detachView() {
        cancelStopwatch();
        // The service interface is checked for null here before the listener is removed, and the
        // same guard appears in answer and decline.
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().removeCallListener(callId, this);
        }
        audioPlayer.stopRingtone();
        super.detachView();
    }

    public void setInfo(String callId, String userId) {
        this.callId = callId;
        this.userId = userId;
    }

    public void answerIncomingCall() {
        audioPlayer.stopRingtone();
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().answerCall(callId);
        }
    }

    public void declineIncomingCall() {
        audioPlayer.stopRingtone();
        if (getSinchServiceInterface() != null) {
            getSinchServiceInterface().endCall(callId);
        }
    }

    @Override
    public void onServiceConnected() {
        // callId must already be set by setInfo, since the listener is registered for that id.
        getSinchServiceInterface().addCallListener(callId, this);
    }

    @Override
    public void onCallProgressing(Call call) {

    }

    @Override
    public void onCallEstablished(Call call) {
        audioPlayer.stopRingtone();
        getMvpView().onCallEstablished();
        startStopwatch();
    }

    @Override
    public void onCallEnded(Call call) {
        // Stays 0 if the call ends before it is established, because only startStopwatch sets
        // callStart.
        long callDuration = 0;
        call.getDetails().getEndCause();
        audioPlayer.stopRingtone();
        getSinchServiceInterface().endCall(callId);
        if (callStart > 0) {
            callDuration = System.currentTimeMillis() - callStart;
        }
        // cancelStopwatch resets callStart to 0, so the duration has to be computed before this
        // line.
        cancelStopwatch();
        getMvpView().onCallEnded(Utils.formatElapsedTime(callDuration));
        VideoController vc = getSinchServiceInterface().getVideoController();
        if (vc != null) {
            getMvpView().removeVideoViews(vc);
        }
    }

    @Override
    public void onVideoTrackAdded(Call call) {
        VideoController vc = getSinchServiceInterface().getVideoController();
        if (vc != null) {
            getMvpView().addVideoViews(vc);
            AudioController audioController = getSinchServiceInterface().getAudioController();
            // When video arrives the speaker is switched on; without a video controller the view
            // shows its video error instead.
            audioController.enableSpeaker();
        } else {
            getMvpView().showVideoError();
        }
    }

    private class UpdateCallDurationTask extends TimerTask {

        @Override
        public void run() {
            // Locks the same monitor as the synchronized cancelStopwatch, so a tick sees callStart
            // either before or after a cancel; the checks drop ticks that arrive after a cancel or
            // a detach.
            synchronized (IncomingCallPresenter.this) {
                if (callStart > 0 && isViewAttached()) {
                    getMvpView().updateCallDuration(formatedElapsedTime());
                }
            }
        }
    }

    private void startStopwatch() {
        callStart = System.currentTimeMillis();
        timer = new Timer();
        durationTask = new UpdateCallDurationTask();
        // First tick at once (delay 0), then every 500 ms.
        timer.schedule(durationTask, 0, 500);
    }

    private synchronized void cancelStopwatch() {
        callStart = 0;
        // Both fields are null before the first establishment; cancelling an already cancelled
        // task or timer has no effect.
        if (durationTask != null) {
            durationTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onShouldSendPushNotification(Call call, List<PushPair> list) {

    }

    public void obtainUser() {
        // The contact id extra is parsed as a long, and a non-numeric id makes Long.valueOf throw
        // NumberFormatException.
        Contact contact = repo.getContactById(Long.valueOf(userId));
        getMvpView().showContact(contact);
    }

}
