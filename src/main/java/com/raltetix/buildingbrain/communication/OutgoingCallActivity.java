/*
 * Shows the outgoing call screen for one contact and forwards user actions to an injected
 * presenter, which reports back through the OutgoingCallView methods. onCreate binds the layout,
 * injects the presenter, gives it the contact and call ids from the intent, attaches itself as the
 * view and then asks for the contact. While a call is established, the volume keys control the
 * voice-call stream; they are reset to the default stream when the call ends or the activity is
 * destroyed. Duration ticks come from the presenter's Timer thread, so they are reposted to the UI
 * thread through one reused runnable.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ActivityOutgoingCallBinding;
import com.sinch.android.rtc.video.VideoController;

import javax.inject.Inject;

public class OutgoingCallActivity extends BaseActivity implements OutgoingCallView {
    private static final String
            CALL_ID_EXTRA = "com.raltetix.buildingbrain.messaging.callIdExtra",
            CONTACT_ID_EXTRA = "com.raltetix.buildingbrain.messaging.contactIdExtra";
    @Inject
    OutgoingCallPresenter presenter;

    private ActivityOutgoingCallBinding binding;
    private UpdateCallDurationRunnable updateCallDuration;

    /**
     * Puts both ids into the intent as extras. The presenter later parses contactId with
     * Long.valueOf, so it must be a numeric string.
     */
    public static void start(Context context, String contactId, String callId) {
        Intent starter = new Intent(context, OutgoingCallActivity.class);
        starter.putExtra(CONTACT_ID_EXTRA, contactId);
        starter.putExtra(CALL_ID_EXTRA, callId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_outgoing_call);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        updateCallDuration = new UpdateCallDurationRunnable();

        // Injection must come before any use of the presenter. setInfo must run before obtainUser,
        // because obtainUser reads the stored contact id.
        getActivityComponent().inject(this);
        presenter.setInfo(
                getIntent().getStringExtra(CONTACT_ID_EXTRA),
                getIntent().getStringExtra(CALL_ID_EXTRA)
        );
        presenter.attachView(this);

        presenter.obtainUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // Resets the volume-key stream so the keys no longer target voice-call audio once this
        // screen is gone.
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back and Up both request a hang-up instead of calling super. The activity finishes only
     * later, through the delayed finish in onCallEnded.
     */
    @Override
    public void onBackPressed() {
        presenter.onHangUpClicked();
    }

    /**
     * Takes a single View parameter, which is the signature a layout onClick attribute can call.
     */
    public void hangUp(View view) {
        presenter.onHangUpClicked();
    }

    // region OutgoingCallView
    @Override
    public void onCallEstablished() {
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onCallEnded(String totalDuration) {
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);

        binding.infoTextView.setText(getString(R.string.call_ended, totalDuration));
        // Waits 1000 ms so the call-ended text with the total duration stays on screen briefly
        // before the activity closes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void showContact(Contact contact) {
        binding.nameTextView.setText(contact.getName());
        Glide.with(this)
                .load(contact.getPhoto())
                .error(R.drawable.photo_placeholder_172dp)
                .into(binding.contactImageView);
    }

    @Override
    public void updateCallDuration(String elapsedTime) {
        // The presenter's timer thread stores the newest text in the shared runnable and posts it.
        // Reusing one runnable avoids allocating a new one on every 500 ms tick.
        updateCallDuration.setElapsedTime(elapsedTime);
        runOnUiThread(updateCallDuration);
    }

    @Override
    public void addVideoViews(VideoController vc) {
        // The contact photo is hidden while the remote and local video views fill their
        // containers. removeVideoViews shows the photo again.
        binding.contactImageView.setVisibility(View.INVISIBLE);
        binding.remoteVideo.addView(vc.getRemoteView());
        binding.localVideo.addView(vc.getLocalView());
    }

    @Override
    public void removeVideoViews(VideoController vc) {
        binding.contactImageView.setVisibility(View.VISIBLE);
        binding.remoteVideo.removeView(vc.getRemoteView());
        binding.localVideo.removeView(vc.getLocalView());
    }

    @Override
    public void showVideoError() {
        binding.errorTextView.setVisibility(View.VISIBLE);
    }
    // endregion

    /*
    Reusable runnable that shows the latest elapsed call time on the UI thread.
     */
    private class UpdateCallDurationRunnable implements Runnable {
        String elapsedTime;

        public void setElapsedTime(String elapsedTime) {
            this.elapsedTime = elapsedTime;
        }

        @Override
        public void run() {
            binding.infoTextView.setText(elapsedTime);
        }
    }
}
