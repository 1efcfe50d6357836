// Stand-in for the IndoorAtlas result callback (floor plan SDK, not served).
package com.indooratlas.android.sdk.resources;

public interface IAResultCallback<R> {

    void onResult(IAResult<R> result);
}
