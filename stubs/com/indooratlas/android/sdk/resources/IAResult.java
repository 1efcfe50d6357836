// Stand-in for the IndoorAtlas task result (floor plan SDK, not served): success when it holds a result.
package com.indooratlas.android.sdk.resources;

public class IAResult<R> {

    private final R result;

    IAResult(R result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return result != null;
    }

    public R getResult() {
        return result;
    }
}
