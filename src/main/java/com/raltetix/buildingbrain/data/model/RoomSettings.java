/*
 * Holds four on/off room features with plain getters and setters. The fields are package-private
 * and unannotated, so Gson maps them by field name and Room$$Parcelable reads and writes them
 * directly from this package.
 */
package com.raltetix.buildingbrain.data.model;

import org.parceler.Parcel;

@Parcel
public class RoomSettings {
    boolean display;
    boolean speakers;
    boolean whiteboard;
    boolean refreshments;

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isSpeakers() {
        return speakers;
    }

    public void setSpeakers(boolean speakers) {
        this.speakers = speakers;
    }

    public boolean isWhiteboard() {
        return whiteboard;
    }

    public void setWhiteboard(boolean whiteboard) {
        this.whiteboard = whiteboard;
    }

    public boolean isRefreshments() {
        return refreshments;
    }

    public void setRefreshments(boolean refreshments) {
        this.refreshments = refreshments;
    }

}
