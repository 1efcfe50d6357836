/*
 * When a room is chosen, wraps it with Parceler under RoomActivity.ROOM_EXTRA, returns it as
 * RESULT_OK and finishes the host activity, so a caller started for result receives the room.
 */
package com.raltetix.buildingbrain.meeting;

import android.app.Activity;
import android.content.Intent;

import com.raltetix.buildingbrain.data.model.Room;
import com.raltetix.buildingbrain.room.RoomActivity;
import com.raltetix.buildingbrain.room.RoomListFragment;

import org.parceler.Parcels;

public class PickRoomFragment extends RoomListFragment {
    @Override
    public void showRelatedUi(Room room) {
        Intent data = new Intent();
        data.putExtra(RoomActivity.ROOM_EXTRA, Parcels.wrap(room));

        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
