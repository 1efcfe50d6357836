/*
 * Splits booked rooms into two lists, my and other, each read and replaced as a whole; each stays
 * null until its setter is called.
 */
package com.raltetix.buildingbrain.data.model;

import java.util.List;

public class BookedRooms {

    private List<BookedRoom> my;
    private List<BookedRoom> other;

    public List<BookedRoom> getMy() {
        return my;
    }

    public void setMy(List<BookedRoom> my) {
        this.my = my;
    }

    public List<BookedRoom> getOther() {
        return other;
    }

    public void setOther(List<BookedRoom> other) {
        this.other = other;
    }

}
