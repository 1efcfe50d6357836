/*
 * Recycler adapter for the room visibility settings. Each row binds one Room, and its switch
 * writes the user's choice straight into that Room object.
 */
package com.raltetix.buildingbrain.settings;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.databinding.ItemRoomVisibilityBinding;

import javax.inject.Inject;

public class RoomSettingsAdapter extends GenericAdapter<Room> {

    private AdapterCallback adapterCallback;


    @Inject
    public RoomSettingsAdapter() {
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemRoomVisibilityBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ItemRoomVisibilityBinding viewBinding = (ItemRoomVisibilityBinding) holder.binding;
        final Room room = items.get(position);
        // A fresh listener is set on every bind, so a recycled row writes to the room now at this
        // position rather than the one it showed before.
        viewBinding.itemSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Only the in-memory Room changes here; RoomSettingsPresenter.onSaveClicked later
               // sends each room's isVisibleUser to the server.
               room.setVisibleUser(isChecked);
            }
        });
        viewBinding.setRoom(room);
    }

    public void setCallback(AdapterCallback callback){
        this.adapterCallback = callback;
    }

    public interface AdapterCallback {
        void onItemClick(Room room);
    }
}
