package com.raltetix.buildingbrain.communication;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.media.ToneGenerator;

import com.raltetix.buildingbrain.injection.ApplicationContext;

import java.io.IOException;

import javax.inject.Inject;

/**
 * The device ringtone for an incoming call and the ring-back tone for an outgoing one. Each stop
 * may be called any number of times.
 */
public class AudioPlayer {

    private final Context context;
    private MediaPlayer ringtone;
    private ToneGenerator progressTone;

    @Inject
    public AudioPlayer(@ApplicationContext Context context) {
        this.context = context;
    }

    /**
     * Loops until stopRingtone; silent unless the ringer mode is normal.
     */
    public void playRingtone() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (ringtone != null || audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        ringtone = new MediaPlayer();
        ringtone.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            ringtone.setDataSource(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
            ringtone.setLooping(true);
            ringtone.prepare();
            ringtone.start();
        } catch (IOException e) {
            stopRingtone();
        }
    }

    public void stopRingtone() {
        if (ringtone != null) {
            ringtone.release();
            ringtone = null;
        }
    }

    /**
     * The ring-back tone repeats by itself until stopProgressTone.
     */
    public void playProgressTone() {
        if (progressTone == null) {
            progressTone = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            progressTone.startTone(ToneGenerator.TONE_SUP_RINGTONE);
        }
    }

    public void stopProgressTone() {
        if (progressTone != null) {
            progressTone.stopTone();
            progressTone.release();
            progressTone = null;
        }
    }
}
