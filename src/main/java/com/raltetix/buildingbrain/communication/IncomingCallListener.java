/*
 * Reacts to each incoming Sinch call by opening IncomingCallActivity with the call id and the
 * remote user id, after which that activity and its presenter handle the call.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.base.BasePresenter;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;
import com.sinch.android.rtc.calling.Call;
import com.sinch.android.rtc.calling.CallClient;
import com.sinch.android.rtc.calling.CallClientListener;

import javax.inject.Inject;

@UserScope
public class IncomingCallListener extends BasePresenter<IncomingCallView> implements CallClientListener {

    private final Context context;

    @Inject
    public IncomingCallListener(@ApplicationContext Context context, BbRepo repo) {
        super();
        this.context = context;
    }

    @Override
    public void onIncomingCall(CallClient callClient, Call call) {
        // The stored context is the application context, which is why start adds
        // FLAG_ACTIVITY_NEW_TASK.
        IncomingCallActivity.start(context, call.getCallId(), call.getRemoteUserId());
    }

}
