/*
 * Flattens a single RoomImage into an Android Parcel and back, on the same scheme Room$$Parcelable
 * uses for each image in a room: a -1 or 1 presence marker, then clientName, src and the
 * defaultImage flag as 1 or 0.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class RoomImage$$Parcelable
        implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.RoomImage> {

    private com.raltetix.buildingbrain.data.model.RoomImage roomImage;

    public RoomImage$$Parcelable(com.raltetix.buildingbrain.data.model.RoomImage roomImage) {
        this.roomImage = roomImage;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (roomImage == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoomImage(roomImage, parcel, flags);
        }
    }

    /**
     * Field order must match readRoomImage, which reads two strings and then the flag; reading
     * them in another order would put src into clientName.
     */
    private void writeRoomImage(com.raltetix.buildingbrain.data.model.RoomImage roomImage, Parcel parcel, int flags) {
        parcel.writeString(roomImage.clientName);
        parcel.writeString(roomImage.src);
        parcel.writeInt(roomImage.defaultImage ? 1 : 0);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped image, which is null when null was written.
     */
    public com.raltetix.buildingbrain.data.model.RoomImage getParcel() {
        return roomImage;
    }

    /**
     * Lets Android rebuild wrappers and allocate arrays of them when unparcelling.
     */
    public static final Parcelable.Creator<RoomImage$$Parcelable> CREATOR = new Parcelable.Creator<RoomImage$$Parcelable>() {
        public RoomImage$$Parcelable createFromParcel(Parcel parcel) {
            return new RoomImage$$Parcelable(parcel);
        }

        public RoomImage$$Parcelable[] newArray(int size) {
            return new RoomImage$$Parcelable[size];
        }
    };

    public RoomImage$$Parcelable(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomImage roomImage;
        if (parcel.readInt() == -1) {
            roomImage = null;
        } else {
            roomImage = readRoomImage(parcel);
        }
        this.roomImage = roomImage;
    }

    /**
     * A stored flag reads as true only when it equals 1.
     */
    private com.raltetix.buildingbrain.data.model.RoomImage readRoomImage(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomImage roomImage = new com.raltetix.buildingbrain.data.model.RoomImage();
        roomImage.clientName = parcel.readString();
        roomImage.src = parcel.readString();
        roomImage.defaultImage = parcel.readInt() == 1;
        return roomImage;
    }

}
