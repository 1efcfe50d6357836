/*
 * Holds a room and its desks as Gson reads them. The fields are package-private, and desks starts
 * as an empty list when the JSON has none.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A room with its free desks. Fields stay package-private for RoomDesks$$Parcelable.
 */
@Parcel
public class RoomDesks {
    @SerializedName("room_id")
    int roomId;
    @SerializedName("name_room")
    String roomName;
    /**
     * No annotation, so the JSON key is "desks". getDesks returns this same list, so changes to it
     * change the room.
     */
    List<Desk> desks = new ArrayList<>();

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public List<Desk> getDesks() {
        return desks;
    }
}
