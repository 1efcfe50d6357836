/*
 * Describes one room image; Gson fills clientName and src from the client_name and big_src keys,
 * and defaultImage from its own name.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RoomImage {

    @SerializedName("client_name")
    public String clientName;
    @SerializedName("big_src")
    public String src;
    public boolean defaultImage;

    public RoomImage() {
    }

    /**
     * Each of the two one-argument constructors sets only its own field and leaves the others at
     * their defaults.
     */
    public RoomImage(boolean defaultImage) {
        this.defaultImage = defaultImage;
    }

    public RoomImage(String src) {
        this.src = src;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isDefaultImage() {
        return defaultImage;
    }
}
