package com.raltetix.buildingbrain.data.model;

import org.parceler.Parcel;

/**
 * Fields stay package-private because Rule$$Parcelable reads and writes them directly.
 */
@Parcel
public class DeviceAction {
    int id;
    String name;

    public DeviceAction() {
    }

    public DeviceAction(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    /**
     * Spinners show this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
