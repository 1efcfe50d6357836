// Stand-in for the IndoorAtlas task (floor plan SDK, not served): delivers its result on the given looper.
package com.indooratlas.android.sdk.resources;

import android.os.Handler;
import android.os.Looper;

public class IATask<R> {

    private final IAResult<R> result;

    IATask(IAResult<R> result) {
        this.result = result;
    }

    public void setCallback(final IAResultCallback<R> callback, Looper looper) {
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
