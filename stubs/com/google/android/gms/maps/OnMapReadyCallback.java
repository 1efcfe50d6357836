// Stand-in for the Google Maps OnMapReadyCallback (Play services maps, not served pre-AndroidX).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
