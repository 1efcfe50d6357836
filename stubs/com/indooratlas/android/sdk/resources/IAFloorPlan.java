// Stand-in for the IndoorAtlas floor plan (floor plan SDK, not served): a plan known by its id.
package com.indooratlas.android.sdk.resources;

public class IAFloorPlan {

    private final String id;

    IAFloorPlan(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
