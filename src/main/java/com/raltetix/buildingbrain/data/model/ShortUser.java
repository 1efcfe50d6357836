/*
 * Holds a short user record as Gson reads it, with setters for every field. getName builds a
 * display name on first use and stores it in fullName.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * Fields stay package-private because Room$$Parcelable reads and writes them directly.
 */
@Parcel
public class ShortUser {
    @SerializedName("user_id")
    long id;
    @SerializedName("name")
    String firstName;
    @SerializedName("second_name")
    String lastName;
    @SerializedName("full_name")
    String fullName;
    String avatar;

    public ShortUser() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * The full name, or first and last name joined when no full name was given.
     */
    public String getName() {
        // The name is built only while fullName is null. For example, first "A" and last "B" give
        // "A B"; only first "A" gives "A"; both null give null. Once a name is stored, later
        // setFirstName or setLastName calls no longer change what this returns.
        if (fullName == null) {
            fullName = lastName == null ? firstName : firstName == null ? lastName : firstName + " " + lastName;
        }
        return fullName;
    }

    /**
     * Setting null makes the next getName rebuild the name from the first and last names.
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
