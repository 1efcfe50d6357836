/*
 * Wraps an Event so it can travel inside an Android Parcel. writeToParcel writes a presence marker
 * and then each field, and the Parcel constructor reads them back in the same sequence. CREATOR is
 * the static entry point Android uses to rebuild wrappers, and getParcel hands back the wrapped
 * Event. A Parcel is read by position, so readEvent and writeEvent must keep the same field order
 * and the same types.
 */
package com.raltetix.buildingbrain.events;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Event$$Parcelable
    implements Parcelable, ParcelWrapper<Event>
{

    /**
     * The wrapped event, which may be null; the leading int marker in the parcel records whether
     * it is null.
     */
    private Event event;
    public final static Event$$Parcelable.Creator CREATOR = new Event$$Parcelable.Creator();

    public Event$$Parcelable(Parcel parcel) {
        // The writer puts -1 for a null event and 1 otherwise, so any value other than -1 means
        // the fields follow.
        int marker = parcel .readInt();
        Event readEvent;
        // -1 marks a null event
        if (marker == -1) {
            readEvent = null;
        } else {
            readEvent = readEvent(parcel);
        }
        event = readEvent;
    }

    public Event$$Parcelable(Event event) {
        this.event = event;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (event == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeEvent(event, parcel, flags);
        }
    }

    /**
     * Builds a fresh Event with the no-arg constructor and sets its package-visible fields in
     * exactly the order writeEvent wrote them. Adding, removing or reordering a field on only one
     * side shifts every later read.
     */
    private Event readEvent(Parcel parcel) {
        Event result = new Event();
        result .endDate = parcel .readLong();
        result .creatorId = parcel .readLong();
        result .eventbriteUrl = parcel .readString();
        result .logoUrl = parcel .readString();
        result .eventbriteId = parcel .readLong();
        result .preparedStartDate = parcel .readString();
        result .eventName = parcel .readString();
        result .location = parcel .readString();
        result .details = parcel .readString();
        // The flag is stored as an int, and only 1 reads back as true; 0 or any other value gives
        // false.
        boolean registered = true;
        if ((parcel .readInt()) != 1) {
            registered = false;
        }
        result .isRegistered = registered;
        result .id = parcel .readLong();
        result .startDate = parcel .readLong();
        result .preparedTime = parcel .readString();
        return result;
    }

    private void writeEvent(Event source, Parcel parcel, int flags) {
        parcel .writeLong(source .endDate);
        parcel .writeLong(source .creatorId);
        parcel .writeString(source .eventbriteUrl);
        parcel .writeString(source .logoUrl);
        parcel .writeLong(source .eventbriteId);
        parcel .writeString(source .preparedStartDate);
        parcel .writeString(source .eventName);
        parcel .writeString(source .location);
        parcel .writeString(source .details);
        // Encodes the boolean as 1 or 0 so the reader's comparison against 1 restores it.
        if (source .isRegistered) {
            parcel .writeInt(1);
        } else {
            parcel .writeInt(0);
        }
        parcel .writeLong(source .id);
        parcel .writeLong(source .startDate);
        parcel .writeString(source .preparedTime);
    }

    /**
     * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Event getParcel() {
        return event;
    }

    /**
     * createFromParcel delegates to the Parcel constructor, so it reads the marker first. newArray
     * only allocates an array of nulls of the requested size.
     */
    private static final class Creator
        implements Parcelable.Creator<Event$$Parcelable>
    {
        @Override
        public Event$$Parcelable createFromParcel(Parcel parcel) {
            return new Event$$Parcelable(parcel);
        }

        @Override
        public Event$$Parcelable[] newArray(int size) {
            return new Event$$Parcelable[size] ;
        }
    }
}
