package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Fields stay package-private because RoomDesks$$Parcelable reads and writes them directly. from
 * and to are epoch seconds of the booking, 0 for a free desk.
 */
@Parcel
public class Desk implements Comparable<Desk> {
    @SerializedName("desk_id")
    long id;
    String name;
    @SerializedName("booking_desk_id")
    long bookingId;
    @SerializedName("booking_start")
    long from;
    @SerializedName("booking_end")
    long to;
    @SerializedName("name_room")
    String roomName;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getBookingId() {
        return bookingId;
    }

    public long getFrom() {
        return from;
    }

    /**
     * Earliest start first, so bookings of one day sit together.
     */
    @Override
    public int compareTo(Desk another) {
        return from < another.from ? -1 : (from == another.from ? 0 : 1);
    }
}
