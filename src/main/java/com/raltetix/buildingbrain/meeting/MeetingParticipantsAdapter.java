/*
 * RecyclerView adapter showing meeting participants through data-bound rows. bind inflates one row
 * binding per holder. onBindViewHolder puts the participant on the row and wires its delete button
 * to the AdapterCallback with that row's position. setCallback must be called before any delete
 * button is tapped.
 */
package com.raltetix.buildingbrain.meeting;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltetix.buildingbrain.base.GenericAdapter;
import com.raltetix.buildingbrain.base.ViewHolder;
import com.raltetix.buildingbrain.data.model.MeetingParticipant;
import com.raltetix.buildingbrain.databinding.ItemMeetingParticipantBinding;

import javax.inject.Inject;

public class MeetingParticipantsAdapter extends GenericAdapter<MeetingParticipant> {

    public interface AdapterCallback {
        void onItemDelete(int position);
    }

    private AdapterCallback adapterCallback;

    @Inject
    public MeetingParticipantsAdapter() {
    }

    @Override
    protected ViewDataBinding bind(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        return ItemMeetingParticipantBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ItemMeetingParticipantBinding binding = (ItemMeetingParticipantBinding) holder.binding;

        binding.setUser(items.get(position));

        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was last bound.
                adapterCallback.onItemDelete(position);
            }
        });
    }

    public void setCallback(AdapterCallback callback) {
        adapterCallback = callback;
    }
}
