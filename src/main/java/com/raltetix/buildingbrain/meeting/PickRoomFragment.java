package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.content.Intent;

import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.room.RoomListFragment;

public class PickRoomFragment extends RoomListFragment {
    @Override
    public void showRelatedUi(Room room) {
        Intent data = new Intent();

        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
