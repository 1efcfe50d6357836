// Stand-in for the Sinch SDK (not served here): builds a client that routes inside this process; key, secret and host are not checked.
package com.sinch.android.rtc;

import android.content.Context;

public class SinchClientBuilder {

    private Context context;
    private String userId;

    public SinchClientBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SinchClientBuilder userId(String userId) {
        this.userId = userId;
        return this;
    }

    public SinchClientBuilder applicationKey(String applicationKey) {
        return this;
    }

    public SinchClientBuilder applicationSecret(String applicationSecret) {
        return this;
    }

    public SinchClientBuilder environmentHost(String environmentHost) {
        return this;
    }

    public SinchClient build() {
        return new LocalSinchClient(context, userId);
    }
}
