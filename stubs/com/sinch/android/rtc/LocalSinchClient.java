// Stand-in for the Sinch SDK (not served here): a client that routes messages and calls to the other started clients of this process.
package com.sinch.android.rtc;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallClient;
import com.sinch.android.rtc.calling.CallClientListener;
import com.sinch.android.rtc.calling.CallEndCause;
import com.sinch.android.rtc.messaging.Message;
import com.sinch.android.rtc.messaging.MessageClient;
import com.sinch.android.rtc.messaging.MessageClientListener;
import com.sinch.android.rtc.messaging.MessageDeliveryInfo;
import com.sinch.android.rtc.messaging.MessageFailureInfo;
import com.sinch.android.rtc.messaging.WritableMessage;
import com.sinch.android.rtc.video.VideoController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class LocalSinchClient implements SinchClient, MessageClient, CallClient, VideoController, AudioController {

    /**
     * Started clients by user id; this map plays the service's server.
     */
    private static final Map<String, LocalSinchClient> STARTED = new HashMap<>();

    /**
     * Signalling time of a new call, so the caller can add its listener before ringing or failure.
     */
    private static final long CALL_SETUP_DELAY_MS = 1000;

    private final Context context;
    private final String userId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SinchClientListener> clientListeners = new ArrayList<>();
    private final List<MessageClientListener> messageListeners = new ArrayList<>();
    private final List<CallClientListener> callClientListeners = new ArrayList<>();
    private final Map<String, LocalCall> calls = new HashMap<>();
    private boolean started;
    private boolean terminated;
    private View localView;
    private View remoteView;

    LocalSinchClient(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    /**
     * Ignored: messaging and calling always work here and there is no background connection, while
     * in Sinch these calls switch those features on.
     */
    @Override
    public void setSupportMessaging(boolean supportMessaging) {
    }

    @Override
    public void setSupportCalling(boolean supportCalling) {
    }

    @Override
    public void setSupportActiveConnectionInBackground(boolean support) {
    }

    @Override
    public void startListeningOnActiveConnection() {
    }

    @Override
    public void addSinchClientListener(SinchClientListener listener) {
        clientListeners.add(listener);
    }

    @Override
    public void start() {
        // Never asks for registration credentials or reports a start failure, both of which a
        // Sinch client can do; only a terminate() before this post runs stops the start.
        post(new Runnable() {
            @Override
            public void run() {
                if (terminated) {
                    return;
                }
                STARTED.put(userId, LocalSinchClient.this);
                started = true;
                for (SinchClientListener listener : new ArrayList<>(clientListeners)) {
                    listener.onClientStarted(LocalSinchClient.this);
                }
            }
        });
    }

    /**
     * Ends this client's calls for both sides and drops every listener.
     */
    @Override
    public void terminate() {
        terminated = true;
        started = false;
        if (STARTED.get(userId) == this) {
            STARTED.remove(userId);
        }
        for (LocalCall call : new ArrayList<>(calls.values())) {
            call.hangup();
        }
        clientListeners.clear();
        messageListeners.clear();
        callClientListeners.clear();
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public MessageClient getMessageClient() {
        return this;
    }

    @Override
    public CallClient getCallClient() {
        return this;
    }

    @Override
    public VideoController getVideoController() {
        return this;
    }

    @Override
    public AudioController getAudioController() {
        return this;
    }

    // region MessageClient

    /**
     * A started client of the recipient gets the message, then the sender hears sent and
     * delivered; with no such client the sender hears failed.
     */
    @Override
    public void send(WritableMessage writableMessage) {
        // Only the first recipient id is used; Sinch sends the message to every recipient listed.
        final String recipientId = writableMessage.getRecipientIds().get(0);
        final Message message = new LocalMessage(userId, writableMessage);
        post(new Runnable() {
            @Override
            public void run() {
                LocalSinchClient recipient = STARTED.get(recipientId);
                if (recipient == null) {
                    for (MessageClientListener listener : new ArrayList<>(messageListeners)) {
                        listener.onMessageFailed(LocalSinchClient.this, message, failureInfo(message));
                    }
                    return;
                }
                for (MessageClientListener listener : new ArrayList<>(messageListeners)) {
                    listener.onMessageSent(LocalSinchClient.this, message, recipientId);
                }
                for (MessageClientListener listener : new ArrayList<>(recipient.messageListeners)) {
                    listener.onIncomingMessage(recipient, message);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (MessageClientListener listener : new ArrayList<>(messageListeners)) {
                            listener.onMessageDelivered(LocalSinchClient.this, deliveryInfo(message));
                        }
                    }
                });
            }
        });
    }

    @Override
    public void addMessageClientListener(MessageClientListener listener) {
        messageListeners.add(listener);
    }

    @Override
    public void removeMessageClientListener(MessageClientListener listener) {
        messageListeners.remove(listener);
    }

    private static MessageFailureInfo failureInfo(final Message message) {
        return new MessageFailureInfo() {
            @Override
            public String getMessageId() {
                return message.getMessageId();
            }

            @Override
            public SinchError getSinchError() {
                return new SinchError() {
                    @Override
                    public ErrorType getErrorType() {
                        // Every failure is OTHER here, while Sinch reports the actual kind, for
                        // example NETWORK.
                        return ErrorType.OTHER;
                    }
                };
            }
        };
    }

    private static MessageDeliveryInfo deliveryInfo(final Message message) {
        return new MessageDeliveryInfo() {
            @Override
            public String getMessageId() {
                return message.getMessageId();
            }
        };
    }

    // endregion

    // region CallClient

    @Override
    public void addCallClientListener(CallClientListener listener) {
        callClientListeners.add(listener);
    }

    @Override
    public Call getCall(String callId) {
        return calls.get(callId);
    }

    @Override
    public Call callUser(String userId) {
        return call(userId, false);
    }

    @Override
    public Call callUserVideo(String userId) {
        return call(userId, true);
    }

    /**
     * After the setup delay the callee's started client rings and the call progresses; with no
     * such client the call ends with FAILURE.
     */
    private Call call(final String remoteUserId, final boolean video) {
        checkPermissions(video);
        final LocalCall call = new LocalCall(this, UUID.randomUUID().toString(), remoteUserId, video, true);
        calls.put(call.getCallId(), call);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call.getEndCause() != null) {
                    return;
                }
                LocalSinchClient callee = STARTED.get(remoteUserId);
                if (callee == null) {
                    call.end(CallEndCause.FAILURE);
                    return;
                }
                LocalCall incoming = new LocalCall(callee, call.getCallId(), userId, video, false);
                call.connect(incoming);
                callee.calls.put(incoming.getCallId(), incoming);
                for (CallClientListener listener : new ArrayList<>(callee.callClientListeners)) {
                    listener.onIncomingCall(callee, incoming);
                }
                call.progress();
            }
        }, CALL_SETUP_DELAY_MS);
        return call;
    }

    void checkPermissions(boolean video) {
        requirePermission(Manifest.permission.RECORD_AUDIO);
        if (video) {
            requirePermission(Manifest.permission.CAMERA);
        }
    }

    private void requirePermission(String permission) {
        if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            throw new MissingPermissionException(permission);
        }
    }

    void removeCall(String callId) {
        calls.remove(callId);
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }

    // endregion

    // region VideoController and AudioController

    @Override
    public View getRemoteView() {
        // A plain dark grey view with no video; the Sinch VideoController's remote view shows the
        // other side's camera stream.
        if (remoteView == null) {
            remoteView = new View(context);
            remoteView.setBackgroundColor(Color.DKGRAY);
        }
        return remoteView;
    }

    @Override
    public View getLocalView() {
        // Plain grey, with none of the camera preview that the Sinch local view shows.
        if (localView == null) {
            localView = new View(context);
            localView.setBackgroundColor(Color.GRAY);
        }
        return localView;
    }

    @Override
    public void enableSpeaker() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
    }

    // endregion

    private static class LocalMessage implements Message {

        private final String messageId = UUID.randomUUID().toString();
        private final Date timestamp = new Date();
        private final String senderId;
        private final WritableMessage message;

        LocalMessage(String senderId, WritableMessage message) {
            this.senderId = senderId;
            this.message = message;
        }

        @Override
        public String getMessageId() {
            return messageId;
        }

        @Override
        public Map<String, String> getHeaders() {
            // Headers added to the WritableMessage are not passed on here, unlike Sinch, which
            // delivers them with the message.
            return Collections.emptyMap();
        }

        @Override
        public String getTextBody() {
            return message.getTextBody();
        }

        @Override
        public List<String> getRecipientIds() {
            return message.getRecipientIds();
        }

        @Override
        public String getSenderId() {
            return senderId;
        }

        @Override
        public Date getTimestamp() {
            return timestamp;
        }
    }
}
