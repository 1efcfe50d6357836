/*
 * Binds each Room to a list row: a price line with bold amounts for bookable rooms and, when the
 * room has users, a nested six-column grid of avatars inside the row's data layout. The nested
 * grid view and its AvatarItemAdapter are found or created on each bind and remembered per Room in
 * two maps, so a later avatar click can find the grid that holds the tapped child. Clicks from the
 * nested adapters come back through AvatarItemAdapter.AdapterCallback and are passed on to the
 * AdapterCallback given to setCallback, which must be set before any click arrives.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.data.model.ShortUser;
import com.raltetix.buildingbrain.data.model.Timeline;
import com.raltetix.buildingbrain.databinding.AvatarsRoomListBinding;
import com.raltetix.buildingbrain.databinding.ItemRoomBinding;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static android.graphics.Typeface.BOLD;

public class RoomListAdapter extends GenericAdapter<Room>  implements AvatarItemAdapter.AdapterCallback {

    /**
     * Keeps one avatar adapter per Room across binds, so rebinding a room reuses its adapter;
     * lookups depend on Room's equals and hashCode.
     */
    private Map<Room,AvatarItemAdapter> itemAvatarAdapterMap;
    /**
     * The grid view most recently bound for each Room, read by onItemClick to find the tapped
     * avatar view.
     */
    private Map<Room,RecyclerView> itemRecyclerViewMap;
    private Context context;
    private AdapterCallback adapterCallback;

    /**
     * The application context is used to inflate the nested grid, to convert dp to pixels and to
     * build the avatar adapters.
     */
    @Inject
    public RoomListAdapter(@ApplicationContext Context context) {
        this.context = context;
        itemAvatarAdapterMap = new ArrayMap<>();
        itemRecyclerViewMap = new ArrayMap<>();
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemRoomBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because bind() inflates an ItemRoomBinding for every view type.
        ItemRoomBinding binding = (ItemRoomBinding) holder.binding;
        Room room = items.get(position);
        binding.setRoom(room);

        if (room.isBookable()) {
            binding.priceTextView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanPrice = new SpannableStringBuilder();
            int price = room.getPrice();
            int priceHalf = room.getPriceHalf();
            int priceFull = room.getPriceFull();

            String stringPrice;
            // Offset where the next bold amount starts, which is the builder length after the
            // previous suffix. With price 20 and priceHalf 70, "$20" is bold over 0..3, "/Hour  "
            // brings the length to 10, and "$70" is bold over 10..13. If price is 0, length stays
            // 0, which matches the still-empty builder.
            int length = 0;
            if(price != 0){
                stringPrice = "$" + Integer.toString(price);
                spanPrice.append(stringPrice);
                spanPrice.setSpan(new StyleSpan(BOLD), 0, stringPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanPrice.append("/Hour  ");
                length = spanPrice.length();
            }
            if(priceHalf != 0){
                stringPrice = "$" + Integer.toString(priceHalf);
                spanPrice.append(stringPrice);
                spanPrice.setSpan(new StyleSpan(BOLD), length, length+stringPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanPrice.append("/Half Day  ");
                length = spanPrice.length();
            }
            if(priceFull != 0){
                stringPrice = "$" + Integer.toString(priceFull);
                spanPrice.append(stringPrice);
                spanPrice.setSpan(new StyleSpan(BOLD), length, length+stringPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanPrice.append("/Full Day");
            }

            // When all three prices are zero the builder is still empty, so the row shows "$FREE"
            // in plain style.
            if (spanPrice.toString().isEmpty()) spanPrice.append("$FREE");
            binding.priceTextView.setText(spanPrice);
        } else {
            // Rows are recycled, so the price view must be hidden here or it would keep the text
            // from a bookable room bound earlier.
            binding.priceTextView.setVisibility(View.GONE);
        }
        //Check if we have already registered this view before
        RecyclerView avatars = (RecyclerView) binding.dataLinearLayout.findViewById(R.id.avatars_recycleView);
        // A recycled row may still hold a grid added for an earlier room. It is removed when this
        // room has no users and reused when it has some.
        if (room.getUsers().size() == 0){
            //Set height to 64dp
            if (avatars != null) binding.dataLinearLayout.removeView(avatars);
            ViewGroup.LayoutParams ViewParams = binding.mainLinearLayout.getLayoutParams();
            // 64 dp converted to pixels for the current screen density, for example 128 px at
            // density 2.0.
            int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,context.getResources().getDisplayMetrics());
            ViewParams.height = minHeight;
            binding.mainLinearLayout.setLayoutParams(ViewParams);
        } else {
            ViewGroup.LayoutParams ViewParams = binding.mainLinearLayout.getLayoutParams();
            // Restores the wrap height, because a recycled row may still have the fixed 64 dp
            // height from a room with no users.
            ViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.mainLinearLayout.setLayoutParams(ViewParams);
            if (avatars == null) avatars =  inflateRecycleView(binding,room);
            // Recorded on every bind, not only on inflate, because a reused grid may now belong to
            // a different room.
            itemRecyclerViewMap.put(room,avatars);
            avatars.setAdapter(setItemAdapter(room));
        }

    }

    private RecyclerView inflateRecycleView(ItemRoomBinding binding,Room room) {
        //Inflate recycle view nested in item
        AvatarsRoomListBinding avatarsBinding = AvatarsRoomListBinding.inflate(LayoutInflater.from(context),binding.dataLinearLayout,false);
        // Six avatars per grid row.
        final GridLayoutManager layoutManager = new GridLayoutManager(context,6);
        avatarsBinding.avatarsRecycleView.setLayoutManager(layoutManager);
        // Once added, this view is the one the avatars_recycleView lookup in onBindViewHolder
        // finds when the row is bound again.
        binding.dataLinearLayout.addView(avatarsBinding.avatarsRecycleView);
        itemRecyclerViewMap.put(room,avatarsBinding.avatarsRecycleView);
        return avatarsBinding.avatarsRecycleView;
    }

    private AvatarItemAdapter setItemAdapter(Room room) {
        //Init adapter of nested in recycleView
        AvatarItemAdapter itemAdapter;
        // The first bind of a room creates its adapter and registers this adapter as the click
        // callback. Later binds reuse the stored one.
        if (!itemAvatarAdapterMap.containsKey(room)){
            itemAdapter = new AvatarItemAdapter(context,room);
            itemAdapter.setCallback(this);
            itemAvatarAdapterMap.put(room,itemAdapter);
        } else {
            itemAdapter = itemAvatarAdapterMap.get(room);
        }
        // The users are set again on every bind, so a reused adapter shows the room's current user
        // list.
        itemAdapter.setItems(room.getUsers());
        itemAdapter.notifyDataSetChanged();
        return itemAdapter;
    }

    public void setCallback(AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    @Override
    public void onButtonClick(List<ShortUser> userList) {
        // Requires adapterCallback to have been set through setCallback before any nested button
        // click.
        adapterCallback.onItemButtonClick(userList);
    }

    @Override
    public void onItemClick(ShortUser shortUser, int position, Timeline timeline) {
        // not implemented
    }

    @Override
    public void onItemClick(ShortUser shortUser, int position, Room room) {
        // Uses the grid last bound for this room and takes its child at the avatar's position as
        // the view passed to the callback.
        RecyclerView recyclerView = itemRecyclerViewMap.get(room);
        View view = recyclerView.getChildAt(position);
        adapterCallback.onItemAvatarClick(view,shortUser.getName());
    }

    /**
     * Implemented by the hosting screen, which reacts either to a room's full user list or to one
     * tapped avatar and its user name.
     */
    public interface AdapterCallback {
       void onItemButtonClick(List<ShortUser> userList);
       void onItemAvatarClick(View avatarView, String name);
    }
}
