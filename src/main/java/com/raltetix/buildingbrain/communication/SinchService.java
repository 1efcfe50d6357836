/*
 * Runs an Android service that owns one Sinch client for the signed-in user and exposes messaging
 * and calling to bound components through a Binder. onCreate injects the listeners and session
 * manager, onStartCommand rebuilds the client under an id taken from the session, and the client
 * listener attaches the injected listeners once the client reports it has started. The sinchClient
 * field is the shared state: null means no client exists, and nearly every operation checks it or
 * isStarted before touching the client. Bound callers reach the private operations through
 * SinchServiceInterface, which forwards to the outer instance.
 */
package com.raltetix.buildingbrain.communication;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.injection.component.DaggerServiceComponent;
import com.sinch.android.rtc.AudioController;
import com.sinch.android.rtc.ClientRegistration;
import com.sinch.android.rtc.Sinch;
import com.sinch.android.rtc.SinchClient;
import com.sinch.android.rtc.SinchClientListener;
import com.sinch.android.rtc.SinchError;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallClientListener;
import com.sinch.android.rtc.calling.CallListener;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.WritableMessage;
import com.sinch.android.rtc.video.VideoController;

import javax.inject.Inject;

public class SinchService extends Service {


    private static final String APP_KEY = "YOUR_SINCH_APP_KEY";
    private static final String APP_SECRET = "YOUR_SINCH_APP_SECRET";
    private static final String ENVIRONMENT = "clientapi.sinch.com";
    private static final String TAG = SinchService.class.getSimpleName();
    /**
     * The four injected fields are null until onCreate runs injection; Android calls onCreate
     * before onStartCommand, so sessionManager is ready when the user id is read.
     */
    @Inject
    SyncMessageListener syncMessageListener;
    @Inject
    IncomingMessageListener incomingMessageListener;
    @Inject
    IncomingCallListener incomingCallListener;
    @Inject
    SessionManager sessionManager;
    /**
     * A single Binder instance is returned to every bind, so all bound components share the same
     * client and start listener.
     */
    private final SinchServiceInterface serviceInterface = new SinchServiceInterface();
    /**
     * Null when no client exists; set by start, cleared by stop and when the client reports
     * failure.
     */
    private SinchClient sinchClient = null;
    /**
     * Only the most recent listener passed to setStartListener is kept; it is told whether the
     * client started or failed.
     */
    private StartFailedListener mListener;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must finish here, before onStartCommand reads sessionManager.
        DaggerServiceComponent.builder().userComponent(BuildingBrain.get(this).getUserComponent()).build().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The id is the user id prefixed with "000", for example 42 becomes "00042";
        // SyncMessageListener later parses such ids back with Long.valueOf, which drops the
        // leading zeros.
        String currentUserId = "000" + String.valueOf(sessionManager.getUserId());
        // start does nothing while a client exists, so the old client is stopped first; otherwise
        // a restart would keep the client built for the earlier id.
        stop();
        start(currentUserId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Any client that exists is terminated here, whether or not it has started.
        if (sinchClient != null) {
            sinchClient.terminate();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return serviceInterface;
    }

    private boolean isStarted() {
        // A client that has been built but has not yet reported start counts as not started.
        return (sinchClient != null && sinchClient.isStarted());
    }

    public void sendMessage(String recipientUserId, String textBody) {
        // When no started client exists the message is dropped without error and is not queued.
        if (isStarted()) {
            WritableMessage message = new WritableMessage(recipientUserId, textBody);
            sinchClient.getMessageClient().send(message);
        }
    }


    public void addMessageClientListener(MessageClientListener listener) {
        // Listeners are attached to the current client only; a listener added while sinchClient is
        // null is lost, and a client rebuilt by stop and start begins without earlier listeners.
        if (sinchClient != null) {
            sinchClient.getMessageClient().addMessageClientListener(listener);
        }
    }

    public void removeMessageClientListener(MessageClientListener listener) {
        if (sinchClient != null) {
            sinchClient.getMessageClient().removeMessageClientListener(listener);
        }
    }


    public void addCallClientListener(CallClientListener callClientListener) {
        if (sinchClient != null) {
            sinchClient.getCallClient().addCallClientListener(callClientListener);
        }
    }


    private void addCallListener(String callId, CallListener callListener) {
        if (sinchClient != null) {
            // getCall returns null for an unknown call id, in which case nothing is attached.
            Call call = sinchClient.getCallClient().getCall(callId);
            if (call != null) {
                call.addCallListener(callListener);
            }
        }
    }

    private void removeCallLister(String callId, CallListener callListener) {
        if (sinchClient != null) {
            Call call = sinchClient.getCallClient().getCall(callId);
            if (call != null) {
                call.removeCallListener(callListener);
            }
        }
    }


    /**
     * Returns null when no client exists, so callers must check the result before using the Call.
     */
    private Call callUser(String recipientId) {
        if (sinchClient == null) {
            return null;
        }
        return sinchClient.getCallClient().callUser(recipientId);
    }

    private Call callUserVideo(String recipientId) {
        if (sinchClient == null) {
            return null;
        }
        return sinchClient.getCallClient().callUserVideo(recipientId);
    }

    private void answerCall(String callId) {
        // Expects a client to exist, since sinchClient is read directly here; an unknown call id
        // is ignored.
        Call call = sinchClient.getCallClient().getCall(callId);
        if (call != null) {
            call.answer();
        }
    }

    private void endCall(String callId) {
        Call call = sinchClient.getCallClient().getCall(callId);
        if (call != null) {
            call.hangup();
        }
    }


    private VideoController getVideoController() {
        // Returns null until the client has started, even if one has been built.
        if (!isStarted()) {
            return null;
        }
        return sinchClient.getVideoController();
    }

    private AudioController getAudioController() {
        if (!isStarted()) {
            return null;
        }
        return sinchClient.getAudioController();
    }


    private void start(String userName) {
        // Does nothing when a client already exists, so calling startClient with a different name
        // keeps the first client and its user id.
        if (sinchClient == null) {
            sinchClient = Sinch.getSinchClientBuilder().context(getApplicationContext()).userId(userName)
                    .applicationKey(APP_KEY)
                    .applicationSecret(APP_SECRET)
                    .environmentHost(ENVIRONMENT).build();

            // Features and the listener are set on the built client before start, so the start
            // outcome reaches MySinchClientListener.
            sinchClient.setSupportMessaging(true);
            sinchClient.startListeningOnActiveConnection();
            sinchClient.setSupportCalling(true);
            sinchClient.setSupportActiveConnectionInBackground(true);
            sinchClient.addSinchClientListener(new MySinchClientListener());

            // The result arrives later through onClientStarted or onClientFailed; isStarted stays
            // false until then.
            sinchClient.start();

        }
    }

    private void stop() {
        if (sinchClient != null) {
            // Clearing the field after terminate makes isStarted return false and lets the next
            // start build a fresh client.
            sinchClient.terminate();
            sinchClient = null;
        }
    }

    /**
     * Callback for the outcome of starting the client, registered through setStartListener.
     */
    public interface StartFailedListener {
        void onStarted();

        void onStartFailed(SinchError error);
    }

    /**
     * Reports the client's lifecycle to mListener, wires the injected listeners on success and
     * discards the client on failure.
     */
    private class MySinchClientListener implements SinchClientListener {
        @Override
        public void onClientFailed(SinchClient client, SinchError error) {
            if (mListener != null) {
                mListener.onStartFailed(error);
            }
            // After notifying, the failed client is terminated and the field cleared so a later
            // start can build a new one.
            sinchClient.terminate();
            sinchClient = null;
        }

        @Override
        public void onClientStarted(SinchClient client) {
            if (mListener != null) {
                mListener.onStarted();
            }
            // Each new client starts with no listeners, so the repository-saving, incoming-message
            // and incoming-call listeners are attached on every successful start.
            addMessageClientListener(syncMessageListener);
            addMessageClientListener(incomingMessageListener);
            addCallClientListener(incomingCallListener);
        }

        @Override
        public void onClientStopped(SinchClient client) {
        }

        @Override
        public void onLogMessage(int level, String area, String message) {
            // Maps the SDK's level onto the matching android Log call, using area as the tag; any
            // other level is not logged.
            switch (level) {
                case Log.DEBUG:
                    Log.d(area, message);
                    break;
                case Log.ERROR:
                    Log.e(area, message);
                    break;
                case Log.INFO:
                    Log.i(area, message);
                    break;
                case Log.VERBOSE:
                    Log.v(area, message);
                    break;
                case Log.WARN:
                    Log.w(area, message);
                    break;
            }
        }

        @Override
        public void onRegistrationCredentialsRequired(SinchClient client, ClientRegistration clientRegistration) {

        }
    }

    /**
     * Handed to bound components from onBind; every method forwards to the outer service, so all
     * callers share sinchClient and mListener.
     */
    public class SinchServiceInterface extends Binder {

        public boolean isStarted() {
            return SinchService.this.isStarted();
        }


        public void startClient(String userName) {
            // Has no effect while a client exists; call stopClient first to switch user.
            start(userName);
        }

        public void stopClient() {
            stop();
        }

        public void setStartListener(StartFailedListener listener) {
            // Replaces any earlier listener; passing null stops start notifications.
            mListener = listener;
        }

        public void sendMessage(String recipientUserId, String textBody) {
            SinchService.this.sendMessage(recipientUserId, textBody);
        }

        public void addMessageClientListener(MessageClientListener listener) {
            SinchService.this.addMessageClientListener(listener);
        }

        public void removeMessageClientListener(MessageClientListener listener) {
            SinchService.this.removeMessageClientListener(listener);
        }

        public void addCallListener(String callId, CallListener callListener) {
            SinchService.this.addCallListener(callId, callListener);
        }

        public void removeCallListener(String callId, CallListener callListener) {
            SinchService.this.removeCallLister(callId, callListener);
        }

        public Call callUser(String recipientId) {
            return SinchService.this.callUser(recipientId);
        }

        public void answerCall(String callId) {
            SinchService.this.answerCall(callId);
        }

        public void endCall(String callId) {
            SinchService.this.endCall(callId);
        }

        public VideoController getVideoController() {
            return SinchService.this.getVideoController();
        }

        public Call callUserVideo(String recipientId) {
            return SinchService.this.callUserVideo(recipientId);
        }

        public AudioController getAudioController() {
            return SinchService.this.getAudioController();
        }
    }


}
