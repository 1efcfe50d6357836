/*
 * Holds a user's profile as Gson maps it: name and second_name fill the first and last names, and
 * the other keys match the field names. Only the names and the position have setters. Email,
 * address, avatar and both lists can only be read.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON keys match the fields of account/update_profile. Both lists stay empty, never null, when
 * the JSON has none.
 */
public class Profile {
    /**
     * The JSON key "name" carries only the first name.
     */
    @SerializedName("name")
    private String firstName;
    /**
     * The JSON key "second_name" carries the last name.
     */
    @SerializedName("second_name")
    private String lastName;
    private String position;
    private String email;
    private String address;
    private String avatar;
    @SerializedName("additional_emails")
    private List<String> additionalEmails = new ArrayList<>();
    private List<String> phones = new ArrayList<>();

    /**
     * Gson builds the object through this constructor, so the list initialisers run before the
     * JSON values are filled in.
     */
    public Profile() {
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the profile's own list, so any change a caller makes to it changes the profile.
     */
    public List<String> getAdditionalEmails() {
        return additionalEmails;
    }

    public List<String> getPhones() {
        return phones;
    }
}
