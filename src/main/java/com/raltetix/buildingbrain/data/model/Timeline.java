/*
 * Holds one timeline entry as Gson reads it. Only start_time, end_time and name_room have mapped
 * keys; every other field uses its own name as its JSON key. Each field has a getter and a setter.
 * compareTo sorts entries by start time, newest first.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the user's timeline: type 0 is a position on the map, type 1 a stay in a room.
 * Times are epoch seconds.
 */
public class Timeline implements Comparable<Timeline> {
    long id;
    int type;
    @SerializedName("start_time")
    long startTime;
    @SerializedName("end_time")
    long endTime;
    /**
     * The coordinates are floats, as the JSON gives them.
     */
    float longitude;
    float latitude;
    @SerializedName("name_room")
    String roomName;
    int page;
    /**
     * Starts empty, so an entry whose JSON has no users still returns a list.
     */
    List<ShortUser> users = new ArrayList<>();

    public Timeline() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the entry's own list, not a copy.
     */
    public List<ShortUser> getUsers() {
        return users;
    }

    /**
     * A null argument replaces the default empty list with null.
     */
    public void setUsers(List<ShortUser> users) {
        this.users = users;
    }

    /**
     * Newest first, by start time.
     */
    @Override
    public int compareTo(Timeline another) {
        // The order is reversed: starts 200 and 100 give -1, so 200 sorts first. Comparing instead
        // of subtracting avoids overflow when a long difference is cast to int.
        return startTime > another.startTime ? -1 : (startTime == another.startTime ? 0 : 1);
    }
}
