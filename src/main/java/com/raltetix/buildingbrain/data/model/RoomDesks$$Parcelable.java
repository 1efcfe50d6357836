/*
 * Carries a RoomDesks through an Android Parcel. writeToParcel writes a presence marker, then the
 * room's fields and its desks. The reading constructor checks that marker and rebuilds the object
 * field by field. Android finds CREATOR to call that constructor when it reads a parcel. Each desk
 * goes through writeDesk and readDesk, which must list the same six values in the same order.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Wraps a RoomDesks for Android Parcel transport. readRoomDesks reads back every value that
 * writeRoomDesks writes, in the same order and with the same type.
 */
public class RoomDesks$$Parcelable
        implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.RoomDesks> {

    /**
     * The wrapped room; it may be null, and null round-trips as null.
     */
    private com.raltetix.buildingbrain.data.model.RoomDesks roomDesks;

    public RoomDesks$$Parcelable(com.raltetix.buildingbrain.data.model.RoomDesks roomDesks) {
        this.roomDesks = roomDesks;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (roomDesks == null) {
            // -1 marks a null room. The reader tests only for -1, so the 1 written below just
            // means the room is present.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoomDesks(roomDesks, parcel, flags);
        }
    }

    /**
     * The desk list writes its size, or -1 for null, then each desk behind its own -1 or 1 marker.
     */
    private void writeRoomDesks(com.raltetix.buildingbrain.data.model.RoomDesks roomDesks, Parcel parcel, int flags) {
        // The order is the room id as an int, the name as a string, the desk count, then the
        // desks.
        parcel.writeInt(roomDesks.roomId);
        parcel.writeString(roomDesks.roomName);
        if (roomDesks.desks == null) {
            parcel.writeInt(-1);
        } else {
            // The count comes before the entries so the reader knows how many to read. For two
            // desks with the second one null, this writes 2, then 1 and six desk values, then -1.
            parcel.writeInt(roomDesks.desks.size());
            for (com.raltetix.buildingbrain.data.model.Desk desk : roomDesks.desks) {
                if (desk == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDesk(desk, parcel, flags);
                }
            }
        }
    }

    private void writeDesk(com.raltetix.buildingbrain.data.model.Desk desk, Parcel parcel, int flags) {
        // Three longs surround the name, and the room name comes last; readDesk reads them in
        // exactly this sequence.
        parcel.writeLong(desk.id);
        parcel.writeString(desk.name);
        parcel.writeLong(desk.bookingId);
        parcel.writeLong(desk.from);
        parcel.writeLong(desk.to);
        parcel.writeString(desk.roomName);
    }

    public int describeContents() {
        // Nothing here holds a file descriptor, so 0 is returned.
        return 0;
    }

    /**
     * Returns null when the parcel held the -1 marker.
     */
    public com.raltetix.buildingbrain.data.model.RoomDesks getParcel() {
        return roomDesks;
    }

    public static final Parcelable.Creator<RoomDesks$$Parcelable> CREATOR = new Parcelable.Creator<RoomDesks$$Parcelable>() {
        public RoomDesks$$Parcelable createFromParcel(Parcel parcel) {
            // Delegates to the reading constructor below.
            return new RoomDesks$$Parcelable(parcel);
        }

        public RoomDesks$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new RoomDesks$$Parcelable[size];
        }
    };

    public RoomDesks$$Parcelable(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomDesks roomDesks;
        // Reads the same presence marker that writeToParcel wrote first.
        if (parcel.readInt() == -1) {
            roomDesks = null;
        } else {
            roomDesks = readRoomDesks(parcel);
        }
        this.roomDesks = roomDesks;
    }

    private com.raltetix.buildingbrain.data.model.RoomDesks readRoomDesks(Parcel parcel) {
        java.util.ArrayList<com.raltetix.buildingbrain.data.model.Desk> desks;
        // The new object's default empty list is replaced below, so a null desk list stays null
        // after a round trip.
        com.raltetix.buildingbrain.data.model.RoomDesks roomDesks = new com.raltetix.buildingbrain.data.model.RoomDesks();
        roomDesks.roomId = parcel.readInt();
        roomDesks.roomName = parcel.readString();
        int desksSize = parcel.readInt();
        // A count of -1 restores a null list, while 0 gives an empty one.
        if (desksSize < 0) {
            desks = null;
        } else {
            desks = new java.util.ArrayList<com.raltetix.buildingbrain.data.model.Desk>();
            for (int i = 0; i < desksSize; i++) {
                // Each entry has its own marker, so null desks keep their positions in the list.
                desks.add((parcel.readInt() == -1) ? null : readDesk(parcel));
            }
        }
        roomDesks.desks = desks;
        return roomDesks;
    }

    private com.raltetix.buildingbrain.data.model.Desk readDesk(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.Desk desk = new com.raltetix.buildingbrain.data.model.Desk();
        // These reads mirror writeDesk; reordering either method would load values into the wrong
        // fields.
        desk.id = parcel.readLong();
        desk.name = parcel.readString();
        desk.bookingId = parcel.readLong();
        desk.from = parcel.readLong();
        desk.to = parcel.readLong();
        desk.roomName = parcel.readString();
        return desk;
    }

}
