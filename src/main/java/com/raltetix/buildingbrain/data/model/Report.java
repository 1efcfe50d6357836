package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * An issue reported on a device, with its author's last name and avatar. date is epoch seconds.
 */
public class Report {
    private String text;
    private long date;
    @SerializedName("second_name")
    private String lastName;
    private String avatar;

    public String getText() {
        return text;
    }

    public long getDate() {
        return date;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatar() {
        return avatar;
    }
}
