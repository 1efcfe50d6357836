/*
 * Holds one room as it arrives as JSON and as it travels in a Parcel. Gson maps the annotated
 * fields to the given JSON keys and unannotated fields to their own names, while the @Parcel
 * annotation lets Room$$Parcelable copy every field in and out. Rooms sort by name through
 * compareTo.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Room implements Comparable<Room> {
    @SerializedName("room_id")
    public int id;
    @SerializedName("name_room")
    public String name;
    @SerializedName("max_capacity")
    public String maxCapacity;
    @SerializedName("user_visible")
    public boolean visibleUser;
    @SerializedName("settings")
    public RoomSettings roomSettings;
    public List<Device> deviceList;
    public boolean visible;
    public boolean bookable;
    /**
     * Package-private, yet Gson still fills it from a kwh key, and Room$$Parcelable reads and
     * writes it directly because it shares this package.
     */
    float kwh;
    @SerializedName("photo_gallery")
    public List<RoomImage> roomImages;

    public int price;
    @SerializedName("price_full")
    public int priceFull;
    @SerializedName("price_half")
    public int priceHalf;
    public String cost;
    public String floor;
    public String description;
    public List<ShortUser> users;
    public String image;

    /**
     * Starts with empty lists and a default RoomSettings so callers can add to them without null
     * checks; a Parcel read replaces these with whatever was written, null included.
     */
    public Room() {
        this.deviceList = new ArrayList<>();
        this.roomImages = new ArrayList<>();
        this.roomSettings = new RoomSettings();
        this.users = new ArrayList<>();
    }

    /**
     * Leaves the lists and roomSettings null, unlike the no-argument constructor, so getters such
     * as getDeviceList return null for rooms built this way.
     */
    public Room(int id, String name, float kwh) {
        this.id = id;
        this.name = name;
        this.kwh = kwh;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getKwh() {
        return kwh;
    }

    public void setKwh(float kwh) {
        this.kwh = kwh;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isBookable() {
        return bookable;
    }

    public void setBookable(boolean bookable) {
        this.bookable = bookable;
    }

    /**
     * Orders by name with String.compareTo, which is case-sensitive: "Board" sorts before "annex"
     * because uppercase letters come first. A null name on either room throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Room another) {
        return this.name.compareTo(another.name);
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this room.
     */
    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public List<RoomImage> getRoomImages() {
        return roomImages;
    }

    public RoomSettings getRoomSettings() {
        return roomSettings;
    }

    public String getMaxCapacity() {
        return maxCapacity;
    }

    public List<ShortUser> getUsers() {
        return users;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisibleUser() {
        return visibleUser;
    }

    public void setVisibleUser(boolean visibleUser) {
        this.visibleUser = visibleUser;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceHalf() {
        return priceHalf;
    }

    public int getPriceFull() {
        return priceFull;
    }
}
