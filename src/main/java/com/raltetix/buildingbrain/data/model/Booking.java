/*
 * Booking record whose id Gson reads from the JSON key booking_room_id, with the rest held in a
 * nested BookingInfo.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

public class Booking {

    @SerializedName("booking_room_id")
    private long id;
    private BookingInfo info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public BookingInfo getInfo() {
        return info;
    }

    public void setInfo(BookingInfo info) {
        this.info = info;
    }
}
