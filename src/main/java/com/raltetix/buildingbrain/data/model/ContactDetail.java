/*
 * Describes one typed entry of a contact (an email, phone or address) with its value, whether it
 * is the default of its type, and its 1-based position among entries of that type as set by
 * Contact.setContactDetailsRawData.
 */
package com.raltetix.buildingbrain.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;

@Parcel
public class ContactDetail {

    /**
     * Codes stored in type. Contact uses them when building details, and getShortName turns them
     * into labels.
     */
    public static final int EMAIL = 1;
    public static final int PHONE = 2;
    public static final int ADDRESS = 3;

    /**
     * The Type marker is kept in source only and lists no allowed values, so nothing checks that
     * type holds one of the three constants.
     */
    @Type
    int type;
    boolean isDefault;
    long id;
    String value;
    int typeCount;

    public ContactDetail() {
    }

    /**
     * id is not set here and stays 0.
     */
    public ContactDetail(@Type int type, String value, boolean isDefault, int typeCount) {
        this.type = type;
        this.value = value;
        this.isDefault = isDefault;
        this.typeCount = typeCount;
    }

    /**
     * Labels the type passed in, not this detail's own field. Any value other than the three
     * constants gives the empty string.
     */
    public String getShortName(int type) {
        String result = "";
        switch (type) {
            case EMAIL:
                result = "Email";
                break;
            case PHONE:
                result = "Phone";
                break;
            case ADDRESS:
                result = "Address";
                break;
        }
        return result;

    }

    @Type
    public int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getTypeCount() {
        return typeCount;
    }

    public void setTypeCount(int typeCount) {
        this.typeCount = typeCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
