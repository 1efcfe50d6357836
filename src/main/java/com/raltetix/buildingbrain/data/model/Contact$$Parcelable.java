/*
 * Wraps a Contact so it can be written to and restored from an Android Parcel, flattening every
 * field, including the phone and email lists, the ContactDetail list and the nested Location, into
 * a fixed sequence of primitive writes. writeToParcel and writeContact produce that sequence. The
 * Parcel constructor, reached through CREATOR, replays it with readContact, readContactDetail and
 * readLocation. Reading works only because each read happens in the same order and with the same
 * type as its matching write, so a field added or moved must be changed on both sides together.
 * Null objects and null lists are written as -1 markers in place of their contents.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class Contact$$Parcelable implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.Contact> {

    /**
     * The wrapped contact. It may be null, which is written as a -1 marker and comes back as null.
     */
    private Contact contact$$4;
    /**
     * Android looks up this public static field by name when it rebuilds the wrapper from a
     * parcel.
     */
    public static final Creator CREATOR = new Creator();

    public Contact$$Parcelable(Parcel in) {
        // Only -1 is read as null. The writer puts 1 before a present contact, but any other value
        // would also lead to a full read.
        this.contact$$4 = in.readInt() == -1 ? null : readContact(in);
    }

    public Contact$$Parcelable(Contact contact$$6) {
        this.contact$$4 = contact$$6;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (contact$$4 == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeContact(contact$$4, out, flags);
        }
    }

    /**
     * Builds a Contact from the stream in exactly the order writeContact emits. The no-argument
     * constructor's default Location and empty detail list are then overwritten by whatever was
     * written, so a contact written with a null location reads back with a null location, not an
     * empty one.
     */
    private Contact readContact(Parcel in) {
        Contact contact$$0;
        int int$$0;
        java.util.List<String> list$$0;
        java.util.ArrayList<String> list$$1;
        int int$$1;
        java.util.ArrayList<ContactDetail> list$$2;
        java.util.List<String> list$$3;
        java.util.ArrayList<String> list$$4;
        int int$$2;
        contact$$0 = new Contact();
        // Booleans travel as ints, and only 1 reads back as true.
        contact$$0.pendingInvitation = in.readInt() == 1;
        contact$$0.lastName = in.readString();
        contact$$0.address = in.readString();
        contact$$0.fullName = in.readString();
        contact$$0.photo = in.readString();
        int$$0 = in.readInt();
        // A negative count is the marker written for a null list. A count of 0 gives an empty
        // list, so null and empty stay distinct after the round trip.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$1 = new java.util.ArrayList<String>();
            for (int $i$$0 = 0; $i$$0 < int$$0; $i$$0++) {
                list$$1.add(in.readString());
            }
            list$$0 = list$$1;
        }
        contact$$0.phones = list$$0;
        contact$$0.avatar = in.readString();
        contact$$0.userId = in.readLong();
        int$$1 = in.readInt();
        if (int$$1 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new java.util.ArrayList<ContactDetail>();
            for (int $i$$1 = 0; $i$$1 < int$$1; $i$$1++) {
                // Each element carries its own -1 or 1 marker, so null entries inside the list
                // survive the round trip.
                list$$2.add(in.readInt() == -1 ? null : readContactDetail(in));
            }
        }
        contact$$0.contactDetails = list$$2;
        int$$2 = in.readInt();
        if (int$$2 < 0) {
            list$$3 = null;
        } else {
            list$$4 = new java.util.ArrayList<String>();
            for (int $i$$2 = 0; $i$$2 < int$$2; $i$$2++) {
                list$$4.add(in.readString());
            }
            list$$3 = list$$4;
        }
        contact$$0.emails = list$$3;
        contact$$0.firstName = in.readString();
        contact$$0.companyId = in.readInt();
        contact$$0.phone = in.readString();
        contact$$0.systemContact = in.readInt() == 1;
        contact$$0.startTime = in.readLong();
        // Location is nested in place: its marker and, when present, its six fields sit between
        // startTime and endTime in the stream.
        contact$$0.location = in.readInt() == -1 ? null : readLocation(in);
        contact$$0.endTime = in.readLong();
        contact$$0.email = in.readString();
        return contact$$0;
    }

    /**
     * Mirrors writeContactDetail field by field. It uses the same layout as
     * ContactDetail$$Parcelable, so a detail is encoded identically whether it is parcelled alone
     * or inside a contact.
     */
    private ContactDetail readContactDetail(Parcel in) {
        ContactDetail contactDetail$$0;
        contactDetail$$0 = new ContactDetail();
        contactDetail$$0.isDefault = in.readInt() == 1;
        contactDetail$$0.id = in.readLong();
        contactDetail$$0.type = in.readInt();
        contactDetail$$0.value = in.readString();
        contactDetail$$0.typeCount = in.readInt();
        return contactDetail$$0;
    }

    private Location readLocation(Parcel in) {
        Location location$$0;
        location$$0 = new Location();
        location$$0.mapFile = in.readString();
        location$$0.regionId = in.readString();
        location$$0.picX = in.readFloat();
        location$$0.picY = in.readFloat();
        location$$0.roomId = in.readLong();
        location$$0.roomName = in.readString();
        return location$$0;
    }

    /**
     * Writes the fields in the fixed order readContact expects. For example, a phones list of two
     * entries puts 2 and then the two strings into the stream, while a null list puts only -1.
     */
    private void writeContact(Contact contact$$1, Parcel parcel$$0, int flags) {
        java.util.List<String> list$$0;
        java.util.List<com.raltetix.buildingbrain.data.model.ContactDetail> list$$1;
        java.util.List<String> list$$2;
        parcel$$0.writeInt(contact$$1.pendingInvitation ? 1 : 0);
        parcel$$0.writeString(contact$$1.lastName);
        parcel$$0.writeString(contact$$1.address);
        parcel$$0.writeString(contact$$1.fullName);
        parcel$$0.writeString(contact$$1.photo);
        if (contact$$1.phones == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(contact$$1.phones.size());
            list$$0 = contact$$1.phones;
            for (java.util.Iterator<String> iterator$$0 = list$$0.iterator(); iterator$$0.hasNext(); ) {
                parcel$$0.writeString(iterator$$0.next());
            }
        }
        parcel$$0.writeString(contact$$1.avatar);
        parcel$$0.writeLong(contact$$1.userId);
        if (contact$$1.contactDetails == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(contact$$1.contactDetails.size());
            list$$1 = contact$$1.contactDetails;
            for (java.util.Iterator<com.raltetix.buildingbrain.data.model.ContactDetail> iterator$$1 = list$$1.iterator(); iterator$$1.hasNext(); ) {
                com.raltetix.buildingbrain.data.model.ContactDetail contactDetail$$1;
                contactDetail$$1 = iterator$$1.next();
                // A null element gets -1 and no fields, which matches the per-element check in
                // readContact.
                if (contactDetail$$1 == null) {
                    parcel$$0.writeInt(-1);
                } else {
                    parcel$$0.writeInt(1);
                    writeContactDetail(contactDetail$$1, parcel$$0, flags);
                }
            }
        }
        if (contact$$1.emails == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(contact$$1.emails.size());
            list$$2 = contact$$1.emails;
            for (java.util.Iterator<String> iterator$$2 = list$$2.iterator(); iterator$$2.hasNext(); ) {
                parcel$$0.writeString(iterator$$2.next());
            }
        }
        parcel$$0.writeString(contact$$1.firstName);
        parcel$$0.writeInt(contact$$1.companyId);
        parcel$$0.writeString(contact$$1.phone);
        parcel$$0.writeInt(contact$$1.systemContact ? 1 : 0);
        parcel$$0.writeLong(contact$$1.startTime);
        // A present location is preceded by 1 and followed by its six fields from writeLocation; a
        // null one leaves only -1.
        com.raltetix.buildingbrain.data.model.Location location$$0 = contact$$1.location;
        if (location$$0 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeLocation(location$$0, parcel$$0, flags);
        }
        parcel$$0.writeLong(contact$$1.endTime);
        parcel$$0.writeString(contact$$1.email);
    }

    private void writeContactDetail(com.raltetix.buildingbrain.data.model.ContactDetail contactDetail$$1, Parcel parcel$$0, int flags) {
        parcel$$0.writeInt(contactDetail$$1.isDefault ? 1 : 0);
        parcel$$0.writeLong(contactDetail$$1.id);
        parcel$$0.writeInt(contactDetail$$1.type);
        parcel$$0.writeString(contactDetail$$1.value);
        parcel$$0.writeInt(contactDetail$$1.typeCount);
    }

    private void writeLocation(Location location$$1, Parcel parcel$$0, int flags) {
        parcel$$0.writeString(location$$1.mapFile);
        parcel$$0.writeString(location$$1.regionId);
        parcel$$0.writeFloat(location$$1.picX);
        parcel$$0.writeFloat(location$$1.picY);
        parcel$$0.writeLong(location$$1.roomId);
        parcel$$0.writeString(location$$1.roomName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public com.raltetix.buildingbrain.data.model.Contact getParcel() {
        // Returns the contact held by this wrapper, or null if a null contact was wrapped or read.
        return contact$$4;
    }

    @SuppressWarnings("UnusedDeclaration")
    private static final class Creator implements Parcelable.Creator<Contact$$Parcelable> {
        @Override
        public Contact$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Delegates to the Parcel constructor, which reads the presence marker first.
            return new Contact$$Parcelable(parcel$$0);
        }

        @Override
        public Contact$$Parcelable[] newArray(int size) {
            return new Contact$$Parcelable[size];
        }
    }
}
