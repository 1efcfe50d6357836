/*
 * Gson fills the fields from the JSON keys named in the annotations. The getters only read them,
 * and compareTo orders bookings by start time.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A room booking. from and to are epoch seconds; a booking_freeze above 0 means it waits for
 * payment of cost.
 */
public class BookedRoom implements Comparable<BookedRoom> {
    @SerializedName("booking_room_id")
    private long bookingId;
    @SerializedName("room_id")
    private int roomId;
    @SerializedName("name_room")
    private String name;
    @SerializedName("booking_start")
    private long from;
    @SerializedName("booking_end")
    private long to;
    /**
     * With no annotation, the JSON key is simply "cost"; the value stays a string.
     */
    private String cost;
    @SerializedName("booking_freeze")
    private int bookingFreeze;

    public long getBookingId() {
        return bookingId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public long getFrom() {
        return from;
    }

    public long getTo() {
        return to;
    }

    public String getCost() {
        return cost;
    }

    public int getBookingFreeze() {
        return bookingFreeze;
    }

    /**
     * Earliest start first.
     */
    @Override
    public int compareTo(BookedRoom another) {
        // Comparing instead of subtracting avoids overflow when the long difference is cast to
        // int. For example, starts 100 and 200 give -1, and equal starts give 0.
        return from < another.from ? -1 : (from == another.from ? 0 : 1);
    }
}
