/*
 * Holds one event, both as parsed from the server and as passed between screens. Gson maps the
 * JSON keys through @SerializedName, Serializable lets it ride in intent extras, and @Parcel marks
 * it for the Parceler wrapper. startDate is treated as Unix seconds: the formatting methods
 * multiply it by 1000 and render it with SimpleDateFormat in the default locale and time zone.
 * preparedStartDate and preparedTime are display strings derived from startDate, and callers must
 * run prepareDate before list rows read them.
 */
package com.raltetix.buildingbrain.events;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Event implements Serializable{
    @SerializedName("event_id")
    long id;
    @SerializedName("start_date")
    long startDate;
    @SerializedName("end_date")
    long endDate;
    @SerializedName("title")
    String eventName;
    @SerializedName("location")
    String location;
    @SerializedName("description")
    String details;
    @SerializedName("creater_id")
    long creatorId;
    @SerializedName("eventbrite_id")
    long eventbriteId;
    @SerializedName("logo_url")
    String logoUrl;
    @SerializedName("eventbrite_url")
    String eventbriteUrl;
    @SerializedName("registered")
    boolean isRegistered;

    String preparedStartDate;
    String preparedTime;

    /**
     * Event$$Parcelable.readEvent creates instances through this constructor and then assigns the
     * fields directly.
     */
    public Event() {
    }

    /**
     * Sets every server field but leaves both prepared strings null.
     */
    public Event(long id, long startDate, long endDate, String eventName, String location, String details, long creatorId, long eventbriteId, String logoUrl, String eventbriteUrl, boolean isRegistered) {

        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.eventName = eventName;
        this.location = location;
        this.details = details;
        this.creatorId = creatorId;
        this.eventbriteId = eventbriteId;
        this.logoUrl = logoUrl;
        this.eventbriteUrl = eventbriteUrl;
        this.isRegistered = isRegistered;
    }

    /**
     * Sets only these six fields, so endDate, creatorId and eventbriteId stay 0, and logoUrl and
     * eventbriteUrl stay null.
     */
    public Event(long id, long startDate, String eventName, String location, String details, boolean isRegistered) {
        this.id = id;
        this.startDate = startDate;
        this.eventName = eventName;
        this.location = location;
        this.details = details;
        this.isRegistered = isRegistered;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean registered) {
        isRegistered = registered;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public long getEventbriteId() {
        return eventbriteId;
    }

    public void setEventbriteId(long eventbriteId) {
        this.eventbriteId = eventbriteId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getEventbriteUrl() {
        return eventbriteUrl;
    }

    public void setEventbriteUrl(String eventbriteUrl) {
        this.eventbriteUrl = eventbriteUrl;
    }
    public String getPreparedStartDate() {
        return preparedStartDate;
    }

    /**
     * Formats the day, a newline and the short month name. For example, startDate 0 gives 0 ms,
     * which in a UTC zone with an English locale becomes "01\nJan". The two-line value is meant
     * for the list row's date box.
     */
    public void setPreparedStartDate() {
        long timestamp = startDate;
        // The 1000L literal keeps the multiplication in long arithmetic.
        Date date = new Date(timestamp*1000L); // *1000 is to convert seconds to milliseconds
        Format sdf = new SimpleDateFormat("dd\nMMM"); // the format of your date
        this.preparedStartDate = sdf.format(date);
    }

    public String getPreparedTime() {
        return preparedTime;
    }

    /**
     * Formats the start as a 24-hour clock time in the default zone; for example, startDate 0 in
     * UTC gives "00:00".
     */
    public void setPreparedTime() {
        long timestamp = startDate;
        Date date = new Date(timestamp*1000L); // *1000 is to convert seconds to milliseconds
        Format sdf = new SimpleDateFormat("HH:mm"); // the format of your date
        this.preparedTime = sdf.format(date);
    }
    /**
     * Computes the string on every call and changes no stored field; the local preparedTime
     * shadows the field. For example, startDate 0 in UTC with an English locale gives "Thu,01 Jan
     * 1970 (starts at 00:00)".
     */
    public String getFullDate(){
        long timestamp = startDate;
        Date date = new Date(timestamp*1000L); // *1000 is to convert seconds to milliseconds
        Format sdf = new SimpleDateFormat("EEE,dd MMM yyyy"); // the format of your date
        String preparedDate = sdf.format(date);
        // the format of your time
        Format timeSdf = new SimpleDateFormat("HH:mm");
        String preparedTime = timeSdf.format(date);
        preparedDate += " (starts at "+preparedTime+")";
        return preparedDate;
    }
    /**
     * Refreshes both display strings from the current startDate, so it must run again after
     * startDate changes.
     */
    public void prepareDate(){
        setPreparedStartDate();
        setPreparedTime();
    }

    @Override
    public String toString() {
        return "Event{" +
                "id=" + id +
                ", startDate=" + startDate +
                ", endDate=" + endDate +
                ", eventName='" + eventName + '\'' +
                ", location='" + location + '\'' +
                ", details='" + details + '\'' +
                ", creatorId=" + creatorId +
                ", eventbriteId=" + eventbriteId +
                ", logoUrl='" + logoUrl + '\'' +
                ", eventbriteUrl='" + eventbriteUrl + '\'' +
                ", isRegistered=" + isRegistered +
                ", preparedStartDate='" + preparedStartDate + '\'' +
                ", preparedTime='" + preparedTime + '\'' +
                '}';
    }

    /**
     * These overloads take ready-made strings instead of deriving them from startDate.
     */
    public void setPreparedStartDate(String preparedStartDate) {
        this.preparedStartDate = preparedStartDate;
    }

    public void setPreparedTime(String preparedTime) {
        this.preparedTime = preparedTime;
    }
}
