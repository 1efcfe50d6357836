/*
 * Holds one rule that links a device id to an action, a trigger, an int value and an hours/minutes
 * offset, and it doubles as a bindable model for layouts. Its fields are package-private, so the
 * Parcel wrapper in the same package reads and writes them directly. Only the name, hours and
 * minutes setters notify data-binding observers, so changes made through the other setters, or
 * straight to the fields, do not refresh bound views.
 */
package com.raltetix.buildingbrain.data.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import org.parceler.Parcel;

@Parcel
public class Rule extends BaseObservable {
    long id;
    String name;
    long deviceId;
    DeviceAction action;
    DeviceTrigger trigger;
    int value;
    int hoursAhead;
    int minutesAhead;

    /**
     * The Parcel wrapper needs this no-argument constructor, because it builds an empty Rule and
     * then fills the fields one by one.
     */
    public Rule() {
    }

    public Rule(long id, long deviceId, String name) {
        this.id = id;
        this.deviceId = deviceId;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public void setName(String name) {
        this.name = name;
        // Tells observers the property changed so bound views read getName again.
        notifyPropertyChanged(14);
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public DeviceAction getAction() {
        return action;
    }

    public void setAction(DeviceAction action) {
        this.action = action;
    }

    public DeviceTrigger getTrigger() {
        return trigger;
    }

    public void setTrigger(DeviceTrigger trigger) {
        this.trigger = trigger;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Bindable
    public int getHoursAhead() {
        return hoursAhead;
    }

    public void setHoursAhead(int hoursAhead) {
        this.hoursAhead = hoursAhead;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getMinutesAhead() {
        return minutesAhead;
    }

    public void setMinutesAhead(int minutesAhead) {
        this.minutesAhead = minutesAhead;
        notifyPropertyChanged(13);
    }
}
