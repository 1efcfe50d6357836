/*
 * Holder for a timeline section binding that passes the binding and click listener up to
 * ViewHolder and keeps the given context. When onMapReady is called, it initializes the Maps
 * library with that context.
 */
package com.raltetix.buildingbrain.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.raltetix.buildingbrain.databinding.ItemTimelineSectionBinding;

public class MapViewHolder extends ViewHolder implements OnMapReadyCallback {

    private Context context;

    public MapViewHolder(ItemTimelineSectionBinding binding, @NonNull ClickListener clickListener, Context context) {
        super(binding, clickListener);
        MapView mapView = binding.mapView;
        this.context = context;

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Maps types such as markers and camera updates need this initialization before they are
        // created.
        MapsInitializer.initialize(context);
    }
}
