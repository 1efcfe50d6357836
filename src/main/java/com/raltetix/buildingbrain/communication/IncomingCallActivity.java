/*
 * Shows the incoming-call screen for one call. It is started from any context with a call id and a
 * caller id in the intent. onCreate injects the presenter, gives it those ids, attaches itself as
 * the view and asks for the caller's contact. From then on the presenter drives the screen through
 * the IncomingCallView callbacks as the call is answered, gains video, ticks its duration and
 * ends. Back, up and the decline button all decline the call, and answering may first need a
 * runtime permission request.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.data.model.Contact;
import com.raltetix.buildingbrain.databinding.ActivityIncomingCallBinding;
import com.sinch.android.rtc.MissingPermissionException;
import com.sinch.android.rtc.video.VideoController;

import javax.inject.Inject;

public class IncomingCallActivity extends BaseActivity implements IncomingCallView {

    /**
     * Intent extra keys that start writes and onCreate reads back, so both sides must use these
     * constants.
     */
    public static final String CALL_ID_EXTRA =
            "com.raltetix.buildingbrain.communication.IncomingCallActivity.callIdExtra";
    public static final String CONTACT_ID_EXTRA =
            "com.raltetix.buildingbrain.communication.IncomingCallActivity.contactIdExtra";

    public static void start(Context context, String callId, String userId) {
        Intent intent = new Intent(context, IncomingCallActivity.class);
        intent.putExtra(CALL_ID_EXTRA, callId);
        intent.putExtra(CONTACT_ID_EXTRA, userId);
        // NEW_TASK is required when the given context is not an activity, such as the application
        // context used by the call listener.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Inject
    IncomingCallPresenter presenter;

    private UpdateCallDurationRunnable updateCallDuration;
    private ActivityIncomingCallBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_call);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One instance is reused for every duration tick rather than allocating a Runnable per
        // update.
        updateCallDuration = new UpdateCallDurationRunnable();

        // Injection must come before any presenter use, and setInfo must precede attachView and
        // obtainUser so the call id and contact id are in place when they are read.
        getActivityComponent().inject(this);
        presenter.setInfo(getIntent().getStringExtra(CALL_ID_EXTRA), getIntent().getStringExtra(CONTACT_ID_EXTRA));
        presenter.attachView(this);
        presenter.obtainUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching makes the presenter stop its stopwatch, remove its call listener and stop the
        // ringtone, and the volume keys go back to the default stream.
        presenter.detachView();
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back (and up, which calls this) declines the call instead of closing the screen; the
        // activity only finishes from onCallEnded.
        presenter.declineIncomingCall();
    }

    @Override
    public void showContact(Contact contact) {
        binding.nameTextView.setText(contact.getName());
        Glide.with(this).load(contact.getPhoto()).error(R.drawable.photo_placeholder_172dp).into(binding.contactImageView);
    }

    @Override
    public void onCallEstablished() {
        // While the call is live the volume keys control the voice-call stream, and answering is
        // no longer offered.
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        binding.answerButton.setVisibility(View.GONE);
    }

    @Override
    public void onCallEnded(String totalDuration) {
        setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        binding.infoTextView.setText(getString(R.string.call_ended, totalDuration));
        // Waits 1000 ms before finishing so the "call ended" text with the total duration stays
        // visible for a second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    @Override
    public void updateCallDuration(String elapsedTime) {
        // Called from the presenter's Timer thread, so the text is stored in the shared runnable
        // and the view update is posted to the UI thread.
        updateCallDuration.setElapsedTime(elapsedTime);
        runOnUiThread(updateCallDuration);
    }

    @Override
    public void addVideoViews(VideoController vc) {
        // INVISIBLE hides the caller photo but keeps its layout space while the video views fill
        // their containers.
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

    public void decline(View view) {
        presenter.declineIncomingCall();
    }

    /**
     * A View parameter lets this serve as a layout click handler.
     */
    public void answer(View view) {
        try {
            presenter.answerIncomingCall();
        } catch (MissingPermissionException e) {
            // Only the one permission the SDK reports is requested, with request code 0; the call
            // is not answered here, so the user has to tap answer again after granting.
            ActivityCompat.requestPermissions(this, new String[]{e.getRequiredPermission()}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request delivers empty results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // The request code is not checked and only the first result is read, matching the
            // single permission requested in answer.
            Toast.makeText(this, "You may now answer the call", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "This application needs permission to use your microphone to function properly." , Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holds the latest elapsed-time string; because one instance is overwritten and reposted each
     * tick, a queued run shows whatever value was set last.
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
