/*
 * Represents one controllable building device with an id, a display name, a numeric type and an
 * on/off state. Gson fills the fields through the SerializedName keys, and Device$$Parcelable
 * reads and writes them directly. The type number picks an icon drawable and a short label through
 * two parallel switches, each with a fallback for UNDEFINED and unknown values. The on/off state
 * is exposed to data binding through BaseObservable.
 */
package com.raltetix.buildingbrain.data.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;
import com.raltetix.buildingbrain.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;

@Parcel
public class Device extends BaseObservable implements Comparable<Device> {
    /**
     * Type codes. getIcon and getShortName each have a case for 1 to 7, so a new code needs a case
     * in both switches or it falls to their defaults.
     */
    public static final int UNDEFINED = 0;
    public static final int LIGHTS = 1;
    public static final int HVAC = 2;
    public static final int ACCESS = 3;
    public static final int CAMERA = 4;
    public static final int BOOKING = 5;
    public static final int BLINDS = 6;
    public static final int ALARM = 7;


    @SuppressWarnings("WeakerAccess")
    @SerializedName("id_device")
    long id;
    @SuppressWarnings("WeakerAccess")
    @SerializedName("name_device")
    String name;
    @SerializedName("device_type")
    @Type
    int type;
    /**
     * Only setIsOn notifies binding observers. Assigning this field directly, as the parcel reader
     * does, sends no notification.
     */
    boolean isOn;

    public Device() {
    }

    public Device(long id, String name, @Type int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * Maps type to a drawable resource id. UNDEFINED and any unlisted value fall back to the list
     * item background drawable, so a resource id is returned for every type.
     */
    public int getIcon() {
        int icon;
        switch (type) {
            case LIGHTS:
                icon = R.drawable.ic_device_light_36dp;
                break;
            case HVAC:
                icon = R.drawable.ic_device_hvac_36dp;
                break;
            case ACCESS:
                icon = R.drawable.ic_device_access_36dp;
                break;
            case CAMERA:
                icon = R.drawable.ic_device_camera_36dp;
                break;

            case BOOKING:
                icon = R.drawable.ic_device_booking_36dp;
                break;
            case BLINDS:
                icon = R.drawable.ic_device_blinds_36dp;
                break;
            case ALARM:
                icon = R.drawable.ic_device_alarm_36dp;
                break;
            default:
                icon = R.drawable.list_item_icon_background;
                break;
        }
        return icon;
    }

    /**
     * Same mapping as getIcon but to a text label; for example, type 4 gives "Cameras". UNDEFINED
     * and unknown types read as "Device".
     */
    public String getShortName() {
        String result;
        switch (type) {
            case LIGHTS:
                result = "Lights";
                break;
            case HVAC:
                result = "HVAC";
                break;
            case ACCESS:
                result = "Access";
                break;
            case CAMERA:
                result = "Cameras";
                break;
            case BOOKING:
                result = "Booking";
                break;
            case BLINDS:
                result = "Blinds";
                break;
            case ALARM:
                result = "Alarm";
                break;
            default:
                result = "Device";
                break;
        }
        return result;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Type
    public int getType() {
        return type;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    @Bindable
    public boolean isOn() {
        return isOn;
    }

    /**
     * Returns the same field as isOn; both accessors are marked bindable.
     */
    @Bindable
    public boolean getIsOn() {
        return isOn;
    }

    /**
     * The field is written before observers are notified, so bound views that re-read the property
     * see the new value. setName and setType send no such notification.
     */
    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
        // data binding property id
        notifyPropertyChanged(11);
    }

    @Override
    public int compareTo(Device another) {
        return name.compareTo(another.name);
    }

    @Override
    public String toString() {
        return name;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
