// Stand-in for the IndoorAtlas position (positioning SDK, not served): coordinates, floor plan id and the point on the plan's image.
package com.indooratlas.android.sdk;

public class IALocation {

    private final double latitude;
    private final double longitude;
    private final String floorPlanId;
    private final float picX;
    private final float picY;

    public IALocation(double latitude, double longitude, String floorPlanId, float picX, float picY) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.floorPlanId = floorPlanId;
        this.picX = picX;
        this.picY = picY;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Null outside any floor plan. */
    public String getFloorPlanId() {
        return floorPlanId;
    }

    public float getPicX() {
        return picX;
    }

    public float getPicY() {
        return picY;
    }
}
