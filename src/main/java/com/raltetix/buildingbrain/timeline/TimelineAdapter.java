/*
 * Binds a list of Timeline entries to RecyclerView rows and shows a date caption only on the first
 * entry of each local calendar day. A row can hold a nested grid of user avatars. That grid's
 * RecyclerView and its AvatarItemAdapter are cached per Timeline in two maps, so an avatar click
 * can be traced back to its child view. Rows of type 0 also get a map centred on the entry's
 * coordinates. Avatar events arrive through AvatarItemAdapter.AdapterCallback and are forwarded to
 * the AdapterCallback given to setCallback, which must be set before any click.
 */
package com.raltetix.buildingbrain.timeline;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.databinding.AvatarsBinding;
import com.raltetix.buildingbrain.databinding.ItemTimelineSectionBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.joda.time.LocalDate;

public class TimelineAdapter extends GenericAdapter<Timeline> implements AvatarItemAdapter.AdapterCallback {

    /**
     * Row view types: WITH_HEADER keeps the date caption and SIMPLE hides it.
     */
    private final static int WITH_HEADER = 1;
    private final static int SIMPLE = 2;

    private AdapterCallback adapterCallback;
    /**
     * Both maps are keyed by Timeline, so lookups rely on Timeline's equals and hashCode. This
     * class only adds or replaces entries.
     */
    private Map<Timeline, AvatarItemAdapter> itemAvatarAdapterMap;
    private Map<Timeline, RecyclerView> itemRecyclerViewMap;
    private Context context;

    @Inject
    public TimelineAdapter(@ApplicationContext Context context) {
        this.context = context;
        this.itemAvatarAdapterMap = new ArrayMap<>();
        this.itemRecyclerViewMap = new ArrayMap<>();
    }

    /**
     * Position 0 always gets a header. Any other row gets one only when its start date differs
     * from the previous row's. For example, two entries an hour apart on the same local day give
     * SIMPLE, while a pair that crosses local midnight gives WITH_HEADER.
     */
    @Override
    public int getItemViewType(int position) {

        int viewType;

        if (position == 0) {
            viewType = WITH_HEADER;
        } else {
            // The start time is in seconds and is scaled to milliseconds. The long literal keeps
            // the product in long range even if the getter returns int. LocalDate then resolves
            // the day in the default time zone.
            LocalDate prev = new LocalDate(items.get(position - 1).getStartTime() * 1000L);
            LocalDate current = new LocalDate(items.get(position).getStartTime() * 1000L);

            viewType = (current.equals(prev)) ? SIMPLE : WITH_HEADER;
        }

        return viewType;
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int type) {
        ItemTimelineSectionBinding binding = ItemTimelineSectionBinding.inflate(inflater, parent, false);
        // The caption is hidden once, when the row is inflated. This works because RecyclerView
        // only reuses holders of the same view type, so a SIMPLE holder never ends up showing a
        // header row.
        if (type == SIMPLE) {
            binding.captionTextView.setVisibility(View.GONE);
        }
        return binding;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Timeline timeline = items.get(position);
        ItemTimelineSectionBinding itemBinding = (ItemTimelineSectionBinding) holder.binding;
        itemBinding.setTimeline(timeline);

        //list
        RecyclerView rv = (RecyclerView) itemBinding.dataLinearLayout.findViewById(R.id.avatars_recycleView);

        // Rows with no users drop any leftover grid. Other rows reuse or inflate a grid and record
        // it so onItemClick can find it.
        if (timeline.getUsers().size() == 0) {
            if (rv != null) {
                itemBinding.dataLinearLayout.removeView(rv);
            }
        } else {
            if (rv == null) {
                rv = inflateRecycleView(itemBinding, timeline);
            }
            itemRecyclerViewMap.put(timeline, rv);
            // The adapter comes from setItemAdapter, which keeps one per Timeline and refreshes
            // its user list on every bind.
            rv.setAdapter(setItemAdapter(timeline));
        }

        //map
        if (timeline.getType() == 0) {
            // Only type 0 entries get a map. onCreate(null) starts the MapView with no saved
            // state, which must happen before getMapAsync hands the map to the callback.
            itemBinding.mapView.onCreate(null);
            itemBinding.mapView.getMapAsync(new TimelineMapReadyCallback(timeline, context));
        }
    }

    private RecyclerView inflateRecycleView(ItemTimelineSectionBinding binding, Timeline timeline) {
        AvatarsBinding avatarsBinding = AvatarsBinding.inflate(LayoutInflater.from(context),
                binding.dataLinearLayout, false);

        // Avatars are laid out six per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 6);
        avatarsBinding.avatarsRecycleView.setLayoutManager(layoutManager);
        binding.dataLinearLayout.addView(avatarsBinding.avatarsRecycleView);

        itemRecyclerViewMap.put(timeline, avatarsBinding.avatarsRecycleView);

        return avatarsBinding.avatarsRecycleView;
    }

    private AvatarItemAdapter setItemAdapter(Timeline timeline) {
        AvatarItemAdapter itemAdapter;
        // The adapter is created and registered with this class as its callback the first time a
        // Timeline is bound. Later binds reuse it and just reload the users.
        if (!itemAvatarAdapterMap.containsKey(timeline)) {
            itemAdapter = new AvatarItemAdapter(context, timeline);
            itemAdapter.setCallback(this);

            itemAvatarAdapterMap.put(timeline, itemAdapter);
        } else {
            itemAdapter = itemAvatarAdapterMap.get(timeline);
        }
        itemAdapter.setItems(timeline.getUsers());
        itemAdapter.notifyDataSetChanged();
        return itemAdapter;
    }

    @Override
    public void onButtonClick(List<ShortUser> userList) {
        adapterCallback.onItemButtonClick(userList);
    }

    @Override
    public void onItemClick(ShortUser user, int position, Timeline t) {
        // Takes the grid recorded for this Timeline and uses the clicked position as a child
        // index. The child found there is the view handed on for the name popup.
        RecyclerView recyclerView = itemRecyclerViewMap.get(t);
        View view = recyclerView.getChildAt(position);
        adapterCallback.onItemAvatarClick(view, user.getName());
    }

    @Override
    public void onItemClick(ShortUser user, int position, Room r) {
        //Not used
    }

    public void setCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    /**
     * Static nested class holding only a Timeline and a Context, so it keeps no reference to the
     * adapter.
     */
    private static class TimelineMapReadyCallback implements OnMapReadyCallback {

        private final Timeline timeline;
        private final Context context;

        public TimelineMapReadyCallback(Timeline timeline, Context context) {
            this.timeline = timeline;
            this.context = context;
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Initializes the Maps library before CameraUpdateFactory is used, because that
            // factory needs it.
            MapsInitializer.initialize(context.getApplicationContext());

            LatLng coords = new LatLng(timeline.getLatitude(), timeline.getLongitude());
            // Centres the camera on the entry at zoom level 13 and then drops a marker at the same
            // point.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coords, 13f));
            googleMap.addMarker(new MarkerOptions().position(coords));
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * Implemented by the screen that hosts the list, such as TimelineFragment, to react to avatar
     * events.
     */
    public interface AdapterCallback {

        void onItemButtonClick(List<ShortUser> userList);

        void onItemAvatarClick(View view, String name);
    }
}
