/*
 * Flattens a Room, including its settings, users, devices and images, into an Android Parcel and
 * rebuilds it, so the room can pass between components through Parceler's ParcelWrapper.
 * writeToParcel emits a presence marker and then each field in a fixed order through writeRoom and
 * its helpers. The Parcel constructor, reached through CREATOR, reads the same sequence back
 * through readRoom and its helpers. The read order must mirror the write order exactly, because a
 * Parcel carries no field names and one misplaced read shifts every value after it.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Room$$Parcelable
        implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.Room> {

    /**
     * The wrapped room, which may be null; null is written as a -1 marker and read back as null.
     */
    private com.raltetix.buildingbrain.data.model.Room room;

    public Room$$Parcelable(com.raltetix.buildingbrain.data.model.Room room) {
        this.room = room;
    }

    /**
     * Writes -1 for a null room, or 1 followed by the fields, to match the check in the Parcel
     * constructor.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (room == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoom(room, parcel, flags);
        }
    }

    /**
     * Writes the room's fields in the exact order readRoom reads them. Booleans become 1 or 0, and
     * nested objects get a -1 or 1 marker. Each list is written as its size, or -1 for null,
     * followed by one marker per element.
     */
    private void writeRoom(com.raltetix.buildingbrain.data.model.Room room, Parcel parcel, int flags) {
        parcel.writeInt(room.bookable ? 1 : 0);
        parcel.writeString(room.image);
        parcel.writeString(room.cost);
        parcel.writeInt(room.visible ? 1 : 0);
        if (room.roomSettings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeRoomSettings(room.roomSettings, parcel, flags);
        }
        parcel.writeString(room.description);
        parcel.writeString(room.maxCapacity);
        if (room.users == null) {
            parcel.writeInt(-1);
        } else {
            // For example, a users list of [userA, null] writes 2, then 1 and userA's five fields,
            // then -1; readRoom reads the size 2 and restores one user and one null.
            parcel.writeInt(room.users.size());
            for (com.raltetix.buildingbrain.data.model.ShortUser shortUser : room.users) {
                if (shortUser == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeShortUser(shortUser, parcel, flags);
                }
            }
        }
        parcel.writeInt(room.visibleUser ? 1 : 0);
        parcel.writeInt(room.price);
        parcel.writeString(room.name);
        if (room.deviceList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(room.deviceList.size());
            for (com.raltetix.buildingbrain.data.model.Device device : room.deviceList) {
                if (device == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDevice(device, parcel, flags);
                }
            }
        }
        if (room.roomImages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(room.roomImages.size());
            for (com.raltetix.buildingbrain.data.model.RoomImage roomImage : room.roomImages) {
                if (roomImage == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRoomImage(roomImage, parcel, flags);
                }
            }
        }
        parcel.writeInt(room.priceHalf);
        parcel.writeInt(room.id);
        parcel.writeString(room.floor);
        parcel.writeInt(room.priceFull);
        parcel.writeFloat(room.kwh);
    }

    /**
     * Writes four flags as 1 or 0 in the order readRoomSettings expects: display, speakers,
     * refreshments, whiteboard.
     */
    private void writeRoomSettings(com.raltetix.buildingbrain.data.model.RoomSettings roomSettings, Parcel parcel, int flags) {
        parcel.writeInt(roomSettings.display ? 1 : 0);
        parcel.writeInt(roomSettings.speakers ? 1 : 0);
        parcel.writeInt(roomSettings.refreshments ? 1 : 0);
        parcel.writeInt(roomSettings.whiteboard ? 1 : 0);
    }

    /**
     * The id is written with writeLong, so readShortUser must read it with readLong to stay
     * aligned with the avatar string that follows.
     */
    private void writeShortUser(com.raltetix.buildingbrain.data.model.ShortUser shortUser, Parcel parcel, int flags) {
        parcel.writeString(shortUser.firstName);
        parcel.writeString(shortUser.lastName);
        parcel.writeString(shortUser.fullName);
        parcel.writeLong(shortUser.id);
        parcel.writeString(shortUser.avatar);
    }

    private void writeDevice(com.raltetix.buildingbrain.data.model.Device device, Parcel parcel, int flags) {
        parcel.writeString(device.name);
        parcel.writeInt(device.isOn ? 1 : 0);
        parcel.writeLong(device.id);
        parcel.writeInt(device.type);
    }

    private void writeRoomImage(com.raltetix.buildingbrain.data.model.RoomImage roomImage, Parcel parcel, int flags) {
        parcel.writeString(roomImage.clientName);
        parcel.writeString(roomImage.src);
        parcel.writeInt(roomImage.defaultImage ? 1 : 0);
    }

    /**
     * Returns 0, flagging no file descriptors in the written contents.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Hands back the wrapped room itself, either the one passed in or the one rebuilt from a
     * parcel.
     */
    public com.raltetix.buildingbrain.data.model.Room getParcel() {
        return room;
    }

    /**
     * Android uses this creator to rebuild wrappers from a parcel and to size arrays of them; it
     * must stay public, static and named CREATOR for the platform to find it.
     */
    public static final Parcelable.Creator<Room$$Parcelable> CREATOR = new Parcelable.Creator<Room$$Parcelable>() {
        public Room$$Parcelable createFromParcel(Parcel parcel) {
            return new Room$$Parcelable(parcel);
        }

        public Room$$Parcelable[] newArray(int size) {
            return new Room$$Parcelable[size];
        }
    };

    /**
     * Reads the presence marker written by writeToParcel; only -1 means null, and any other value
     * leads to a full read of the room.
     */
    public Room$$Parcelable(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.Room room;
        if (parcel.readInt() == -1) {
            room = null;
        } else {
            room = readRoom(parcel);
        }
        this.room = room;
    }

    /**
     * Reads fields in the same order writeRoom writes them. A list size below zero restores null,
     * so a null list stays null even though the Room constructor filled it with an empty one.
     * Lists always come back as ArrayList.
     */
    private com.raltetix.buildingbrain.data.model.Room readRoom(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomSettings roomSettings;
        java.util.ArrayList<com.raltetix.buildingbrain.data.model.Device> deviceList;
        java.util.ArrayList<com.raltetix.buildingbrain.data.model.RoomImage> roomImages;
        java.util.ArrayList<com.raltetix.buildingbrain.data.model.ShortUser> users;
        com.raltetix.buildingbrain.data.model.Room room = new com.raltetix.buildingbrain.data.model.Room();
        // Only a stored 1 counts as true; every other value reads as false.
        room.bookable = parcel.readInt() == 1;
        room.image = parcel.readString();
        room.cost = parcel.readString();
        room.visible = parcel.readInt() == 1;
        if (parcel.readInt() == -1) {
            roomSettings = null;
        } else {
            roomSettings = readRoomSettings(parcel);
        }
        room.roomSettings = roomSettings;
        room.description = parcel.readString();
        room.maxCapacity = parcel.readString();
        int usersSize = parcel.readInt();
        if (usersSize < 0) {
            users = null;
        } else {
            users = new java.util.ArrayList<com.raltetix.buildingbrain.data.model.ShortUser>();
            for (int i = 0; i < usersSize; i++) {
                // Each element carries its own marker, so null entries keep their place in the
                // list.
                users.add((parcel.readInt() == -1) ? null : readShortUser(parcel));
            }
        }
        room.users = users;
        room.visibleUser = parcel.readInt() == 1;
        room.price = parcel.readInt();
        room.name = parcel.readString();
        int deviceListSize = parcel.readInt();
        if (deviceListSize < 0) {
            deviceList = null;
        } else {
            deviceList = new java.util.ArrayList<com.raltetix.buildingbrain.data.model.Device>();
            for (int i = 0; i < deviceListSize; i++) {
                deviceList.add((parcel.readInt() == -1) ? null : readDevice(parcel));
            }
        }
        room.deviceList = deviceList;
        int roomImagesSize = parcel.readInt();
        if (roomImagesSize < 0) {
            roomImages = null;
        } else {
            roomImages = new java.util.ArrayList<com.raltetix.buildingbrain.data.model.RoomImage>();
            for (int i = 0; i < roomImagesSize; i++) {
                roomImages.add((parcel.readInt() == -1) ? null : readRoomImage(parcel));
            }
        }
        room.roomImages = roomImages;
        room.priceHalf = parcel.readInt();
        room.id = parcel.readInt();
        room.floor = parcel.readString();
        room.priceFull = parcel.readInt();
        // kwh is read last, mirroring its final position in writeRoom; any field added to one
        // method must be added at the same spot in the other.
        room.kwh = parcel.readFloat();
        return room;
    }

    /**
     * Reads the four flags back in write order; swapping two reads would silently swap their
     * values, because all four are plain ints.
     */
    private com.raltetix.buildingbrain.data.model.RoomSettings readRoomSettings(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomSettings roomSettings = new com.raltetix.buildingbrain.data.model.RoomSettings();
        roomSettings.display = parcel.readInt() == 1;
        roomSettings.speakers = parcel.readInt() == 1;
        roomSettings.refreshments = parcel.readInt() == 1;
        roomSettings.whiteboard = parcel.readInt() == 1;
        return roomSettings;
    }

    private com.raltetix.buildingbrain.data.model.ShortUser readShortUser(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.ShortUser shortUser = new com.raltetix.buildingbrain.data.model.ShortUser();
        shortUser.firstName = parcel.readString();
        shortUser.lastName = parcel.readString();
        shortUser.fullName = parcel.readString();
        shortUser.id = parcel.readLong();
        shortUser.avatar = parcel.readString();
        return shortUser;
    }

    private com.raltetix.buildingbrain.data.model.Device readDevice(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.Device device = new com.raltetix.buildingbrain.data.model.Device();
        device.name = parcel.readString();
        device.isOn = parcel.readInt() == 1;
        device.id = parcel.readLong();
        device.type = parcel.readInt();
        return device;
    }

    private com.raltetix.buildingbrain.data.model.RoomImage readRoomImage(Parcel parcel) {
        com.raltetix.buildingbrain.data.model.RoomImage roomImage = new com.raltetix.buildingbrain.data.model.RoomImage();
        roomImage.clientName = parcel.readString();
        roomImage.src = parcel.readString();
        roomImage.defaultImage = parcel.readInt() == 1;
        return roomImage;
    }

}
