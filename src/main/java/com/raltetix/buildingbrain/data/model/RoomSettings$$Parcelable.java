/*
 * Flattens a RoomSettings into an Android Parcel and back. writeToParcel emits -1 for null, or 1
 * followed by four flags as 1 or 0. The Parcel constructor, reached through CREATOR, reads the
 * marker and flags in that same order.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RoomSettings$$Parcelable
        implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.RoomSettings> {

    private com.raltetix.buildingbrain.data.model.RoomSettings roomSettings;

    public RoomSettings$$Parcelable(com.raltetix.buildingbrain.data.model.RoomSettings roomSettings) {
        this.roomSettings = roomSettings;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (roomSettings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoomSettings(roomSettings, parcel, flags);
        }
    }

    /**
     * Writes display, speakers, refreshments, then whiteboard, matching readRoomSettings and the
     * matching helpers in Room$$Parcelable. Each flag is an untagged int, so a reordered write
     * would swap values without any error.
     */
    private void writeRoomSettings(com.raltetix.buildingbrain.data.model.RoomSettings roomSettings, Parcel parcel, int flags) {
        parcel.writeInt(roomSettings.display ? 1 : 0);
        parcel.writeInt(roomSettings.speakers ? 1 : 0);
        parcel.writeInt(roomSettings.refreshments ? 1 : 0);
        parcel.writeInt(roomSettings.whiteboard ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    public com.raltetix.buildingbrain.data.model.RoomSettings getParcel() {
        return roomSettings;
    }

    public static final Parcelable.Creator<RoomSettings$$Parcelable> CREATOR = new Parcelable.Creator<RoomSettings$$Parcelable>() {
        public RoomSettings$$Parcelable createFromParcel(Parcel parcel) {
            return new RoomSettings$$Parcelable(parcel);
        }

        public RoomSettings$$Parcelable[] newArray(int size) {
            return new RoomSettings$$Parcelable[size];
        }
    };

    /**
     * Any marker other than -1 is taken as a present object, so the four flag reads follow it.
     */
    public RoomSettings$$Parcelable(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomSettings roomSettings;
        if (parcel.readInt() == -1) {
            roomSettings = null;
        } else {
            roomSettings = readRoomSettings(parcel);
        }
        this.roomSettings = roomSettings;
    }

    private com.raltetix.buildingbrain.data.model.RoomSettings readRoomSettings(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomSettings roomSettings = new com.raltetix.buildingbrain.data.model.RoomSettings();
        // A flag is true only when the stored int is 1; 0 and any other value read as false.
        roomSettings.display = parcel.readInt() == 1;
        roomSettings.speakers = parcel.readInt() == 1;
        roomSettings.refreshments = parcel.readInt() == 1;
        roomSettings.whiteboard = parcel.readInt() == 1;
        return roomSettings;
    }

}
