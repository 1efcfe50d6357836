// Stand-in for the Sinch SDK (not served here): one side of a call between two clients of this process.
package com.sinch.android.rtc;

import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallDetails;
import com.sinch.android.rtc.calling.CallEndCause;
import com.sinch.android.rtc.calling.CallListener;
import com.sinch.android.rtc.video.VideoCallListener;

import java.util.ArrayList;
import java.util.List;

/**
 * State changes at once; listeners hear of them on the main looper.
 */
class LocalCall implements Call, CallDetails {

    private final LocalSinchClient client;
    private final String callId;
    private final String remoteUserId;
    private final boolean video;
    private final boolean outgoing;
    private final List<CallListener> listeners = new ArrayList<>();
    private LocalCall other;
    private boolean established;
    private CallEndCause endCause;

    LocalCall(LocalSinchClient client, String callId, String remoteUserId, boolean video, boolean outgoing) {
        this.client = client;
        this.callId = callId;
        this.remoteUserId = remoteUserId;
        this.video = video;
        this.outgoing = outgoing;
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public String getRemoteUserId() {
        return remoteUserId;
    }

    @Override
    public CallDetails getDetails() {
        return this;
    }

    @Override
    public CallEndCause getEndCause() {
        return endCause;
    }

    @Override
    public void addCallListener(CallListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeCallListener(CallListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only a ringing incoming call can be answered; both sides are then established.
     */
    @Override
    public void answer() {
        client.checkPermissions(video);
        if (outgoing || established || endCause != null) {
            return;
        }
        establish();
        other.establish();
    }

    /**
     * Ends both sides: HUNG_UP once established, before that CANCELED by the caller or DENIED by
     * the callee.
     */
    @Override
    public void hangup() {
        if (endCause != null) {
            return;
        }
        CallEndCause cause = established ? CallEndCause.HUNG_UP
                : outgoing ? CallEndCause.CANCELED : CallEndCause.DENIED;
        end(cause);
        if (other != null) {
            other.end(cause);
        }
    }

    /**
     * Links the two sides directly in this process, whereas Sinch carries call signalling through
     * its service.
     */
    void connect(LocalCall incoming) {
        other = incoming;
        incoming.other = this;
    }

    void progress() {
        client.post(new Runnable() {
            @Override
            public void run() {
                for (CallListener listener : new ArrayList<>(listeners)) {
                    listener.onCallProgressing(LocalCall.this);
                }
            }
        });
    }

    /**
     * No audio or video flows here: establishing only sets the flag and notifies listeners, where
     * Sinch starts the media streams.
     */
    private void establish() {
        established = true;
        client.post(new Runnable() {
            @Override
            public void run() {
                for (CallListener listener : new ArrayList<>(listeners)) {
                    listener.onCallEstablished(LocalCall.this);
                    if (video && listener instanceof VideoCallListener) {
                        ((VideoCallListener) listener).onVideoTrackAdded(LocalCall.this);
                    }
                }
            }
        });
    }

    void end(CallEndCause cause) {
        if (endCause != null) {
            return;
        }
        endCause = cause;
        client.removeCall(callId);
        client.post(new Runnable() {
            @Override
            public void run() {
                for (CallListener listener : new ArrayList<>(listeners)) {
                    listener.onCallEnded(LocalCall.this);
                }
            }
        });
    }
}
