/*
 * Holds a meeting's title, time span, room and attendees, mapped from JSON keys by Gson and made
 * parcelable through Parceler. Attendees come from two sources: the participants contact list, and
 * externalParticipants, a comma-separated string of names. gatherMeetingParticipants merges both
 * into a single meetingParticipants list. Meetings sort by start time through compareTo.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Meeting implements Comparable<Meeting> {
    @SerializedName("title")
    String name = "";
    @SerializedName("meeting_id")
    long id;
    @SerializedName("start_date")
    long beginDate;
    @SerializedName("end_date")
    long endDate;
    @SerializedName("booking_room_id")
    long roomBookingId;
    @SerializedName("room_id")
    int roomId;
    @SerializedName("name_room")
    String roomName = "";
    @SerializedName("users")
    List<Contact> participants = new ArrayList<>();
    @SerializedName("remote")
    String externalParticipants = "";
    /**
     * Has no SerializedName, so Gson maps it only by its own field name; it serves as a lazily
     * filled cache for getNumberExtParticipants.
     */
    int numberExtParticipanst = 0;
    List<MeetingParticipant> meetingParticipants;

    public Meeting() {
        // Starts empty and can be added to; gatherMeetingParticipants replaces it with a new list.
        meetingParticipants = new ArrayList<>();
    }

    public Meeting(long id, String name) {
        this.id = id;
        this.name = name;
        meetingParticipants = new ArrayList<>();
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

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getRoomBookingId() {
        return roomBookingId;
    }

    public void setRoomBookingId(long roomBookingId) {
        this.roomBookingId = roomBookingId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public List<Contact> getParticipants() {
        return participants;
    }

    /**
     * Replacing the contacts also rebuilds meetingParticipants from the new list plus the current
     * externalParticipants string.
     */
    public void setParticipants(List<Contact> participants) {
        this.participants = participants;
        gatherMeetingParticipants();
    }

    /**
     * Only appends to participants; meetingParticipants stays as it was until
     * gatherMeetingParticipants runs again.
     */
    public void addParticipant(Contact contact) {
        participants.add(contact);
    }

    /**
     * Orders by beginDate ascending; meetings that start at the same instant compare as 0
     * regardless of their other fields.
     */
    @Override
    public int compareTo(Meeting another) {
        if (this.beginDate < another.beginDate) {
            return -1;
        } else if (this.beginDate == another.beginDate) {
            return 0;
        } else {
            return 1;
        }
    }

    public String getExternalParticipants() {
        return externalParticipants;
    }

    public void setExternalParticipants(String partisipants) {
        this.externalParticipants = partisipants;
    }

    /**
     * Counts the names only while the stored count is 0, then keeps that value; for "Ann, Bob" the
     * first call stores and returns 2.
     */
    public int getNumberExtParticipants() {
        if (numberExtParticipanst == 0 && externalParticipants != null && !externalParticipants.isEmpty()) {
            numberExtParticipanst = getExtParticipantsArray().length;
        }
        return numberExtParticipanst;
    }

    /**
     * Recounts unconditionally, replacing any stored value.
     */
    public void setNumberExtParticipants() {
        numberExtParticipanst = getExtParticipantsArray().length;
    }

    /**
     * Splits on commas with any surrounding whitespace removed, so "a , b,c" gives three names;
     * String.split drops trailing empty strings, so "a, b," gives two.
     */
    public String[] getExtParticipantsArray() {
        return (externalParticipants != null && !externalParticipants.isEmpty()) ? externalParticipants.split("\\s*,\\s*") : new String[0];
    }

    public List<MeetingParticipant> getMeetingParticipants() {
        return meetingParticipants;
    }

    /**
     * Builds a fresh list with contacts first, in order, followed by the external names; for
     * example, 2 contacts and "x, y" produce 4 entries, with the contacts at positions 0 and 1.
     */
    public void gatherMeetingParticipants() {
        meetingParticipants = new ArrayList<>();
        for (int i = 0; i < participants.size(); i++) {
            meetingParticipants.add(new MeetingParticipant(participants.get(i)));
        }
        String[] arrayParticipants = getExtParticipantsArray();
        for (int i = 0; i < arrayParticipants.length; i++) {
            meetingParticipants.add(new MeetingParticipant(arrayParticipants[i]));
        }
    }
}
