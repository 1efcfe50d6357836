/*
 * Carries a MeetingParticipant through an Android Parcel by writing and reading its fields by
 * hand, including its nested Contact, that contact's ContactDetail list and its Location.
 * writeToParcel and the Parcel constructor must mirror each other exactly, because each write
 * helper emits fields in a fixed order and its matching read helper consumes them in that same
 * order. A nullable object is preceded by a marker int: -1 means null, and 1 means its fields
 * follow. A list is preceded by its length, where -1 means null. getParcel returns the wrapped
 * participant.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class MeetingParticipant$$Parcelable
        implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.MeetingParticipant>
{

    /**
     * Android finds this static field by reflection to rebuild wrappers; createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates empty slots.
     */
    public static final Parcelable.Creator<MeetingParticipant$$Parcelable> CREATOR =
            new Creator<MeetingParticipant$$Parcelable>()
    {

        @Override
        public MeetingParticipant$$Parcelable createFromParcel(Parcel parcel)
        {
            return new MeetingParticipant$$Parcelable(parcel);
        }


        @Override
        public MeetingParticipant$$Parcelable[] newArray(int size)
        {
            return new MeetingParticipant$$Parcelable[size];
        }
    };


    /**
     * The wrapped participant. It may be null, and a null participant is written as a single -1.
     */
    private MeetingParticipant meetingParticipant$$0;


    public MeetingParticipant$$Parcelable(Parcel parcel$$0)
    {

        MeetingParticipant meetingParticipant$$1;
        // Any marker other than -1 is treated as present, so the reader trusts that a full
        // participant follows.
        if (parcel$$0.readInt() == -1) {
            meetingParticipant$$1 = null;
        }
        else {
            meetingParticipant$$1 = readMeetingParticipant(parcel$$0);
        }
        meetingParticipant$$0 = meetingParticipant$$1;
    }


    public MeetingParticipant$$Parcelable(MeetingParticipant meetingParticipant$$2)
    {

        // Stores the given reference as is, so changes made to that object before writeToParcel
        // appear in the written data.
        meetingParticipant$$0 = meetingParticipant$$2;
    }


    @Override
    public void writeToParcel(Parcel parcel$$1, int flags)
    {

        if (meetingParticipant$$0 == null) {
            // A lone -1 lets the reading constructor stop after one int without reading further
            // fields.
            parcel$$1.writeInt(-1);
        }
        else {
            parcel$$1.writeInt(1);
            writeMeetingParticipant(meetingParticipant$$0, parcel$$1, flags);
        }
    }


    @Override
    public int describeContents()
    {

        // Zero flags no special objects, such as file descriptors, in the written data.
        return 0;
    }


    /**
     * Fills a new participant through its empty constructor and assigns its package-visible fields
     * directly. It reads internalContact, the contact marker, name, avatar and email, in exactly
     * the order writeMeetingParticipant writes them.
     */
    private MeetingParticipant readMeetingParticipant(Parcel parcel$$2)
    {

        MeetingParticipant meetingParticipant$$3 = new MeetingParticipant();
        // Booleans travel as ints, and only 1 reads back as true.
        meetingParticipant$$3.internalContact = parcel$$2.readInt() == 1;
        Contact contact$$0;
        if (parcel$$2.readInt() == -1) {
            contact$$0 = null;
        }
        else {
            contact$$0 = readContact(parcel$$2);
        }
        meetingParticipant$$3.contact = contact$$0;
        meetingParticipant$$3.name = parcel$$2.readString();
        meetingParticipant$$3.avatar = parcel$$2.readString();
        meetingParticipant$$3.email = parcel$$2.readString();
        return meetingParticipant$$3;
    }


    /**
     * Reads the contact's fields in the same order that writeContact writes them. Inserting,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    private Contact readContact(Parcel parcel$$3)
    {

        Contact contact$$1 = new Contact();
        contact$$1.pendingInvitation = parcel$$3.readInt() == 1;
        contact$$1.lastName = parcel$$3.readString();
        contact$$1.address = parcel$$3.readString();
        contact$$1.fullName = parcel$$3.readString();
        contact$$1.photo = parcel$$3.readString();
        int int$$0 = parcel$$3.readInt();
        ArrayList<String> list$$0;
        // A negative length restores null, and 0 yields an empty list. For example, a length of 2
        // followed by two strings rebuilds a list of two numbers.
        if (int$$0 < 0) {
            list$$0 = null;
        }
        else {
            list$$0 = new ArrayList<String>();
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                list$$0.add(parcel$$3.readString());
            }
        }
        contact$$1.phones = list$$0;
        contact$$1.avatar = parcel$$3.readString();
        contact$$1.userId = parcel$$3.readLong();
        int int$$2 = parcel$$3.readInt();
        ArrayList<ContactDetail> list$$1;
        if (int$$2 < 0) {
            list$$1 = null;
        }
        else {
            list$$1 = new ArrayList<ContactDetail>();
            for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                ContactDetail contactDetail$$0;
                // Each element carries its own marker, so null entries inside the list survive the
                // round trip.
                if (parcel$$3.readInt() == -1) {
                    contactDetail$$0 = null;
                }
                else {
                    contactDetail$$0 = readContactDetail(parcel$$3);
                }
                list$$1.add(contactDetail$$0);
            }
        }
        contact$$1.contactDetails = list$$1;
        int int$$4 = parcel$$3.readInt();
        ArrayList<String> list$$2;
        if (int$$4 < 0) {
            list$$2 = null;
        }
        else {
            list$$2 = new ArrayList<String>();
            for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                list$$2.add(parcel$$3.readString());
            }
        }
        contact$$1.emails = list$$2;
        contact$$1.firstName = parcel$$3.readString();
        contact$$1.companyId = parcel$$3.readInt();
        contact$$1.phone = parcel$$3.readString();
        contact$$1.systemContact = parcel$$3.readInt() == 1;
        contact$$1.startTime = parcel$$3.readLong();
        Location location$$0;
        if (parcel$$3.readInt() == -1) {
            location$$0 = null;
        }
        else {
            location$$0 = readLocation(parcel$$3);
        }
        contact$$1.location = location$$0;
        contact$$1.endTime = parcel$$3.readLong();
        contact$$1.email = parcel$$3.readString();
        return contact$$1;
    }


    /**
     * Reads the five ContactDetail fields in the order writeContactDetail writes them.
     */
    private ContactDetail readContactDetail(Parcel parcel$$4)
    {

        ContactDetail contactDetail$$1 = new ContactDetail();
        contactDetail$$1.isDefault = parcel$$4.readInt() == 1;
        contactDetail$$1.id = parcel$$4.readLong();
        contactDetail$$1.type = parcel$$4.readInt();
        contactDetail$$1.value = parcel$$4.readString();
        contactDetail$$1.typeCount = parcel$$4.readInt();
        return contactDetail$$1;
    }


    /**
     * The two floats are read with readFloat to match writeFloat, because the byte width must
     * agree.
     */
    private Location readLocation(Parcel parcel$$5)
    {

        Location location$$1 = new Location();
        location$$1.mapFile = parcel$$5.readString();
        location$$1.regionId = parcel$$5.readString();
        location$$1.picX = parcel$$5.readFloat();
        location$$1.picY = parcel$$5.readFloat();
        location$$1.roomId = parcel$$5.readLong();
        location$$1.roomName = parcel$$5.readString();
        return location$$1;
    }


    /**
     * A participant created from an email address alone writes int 0, int -1, the address as name,
     * a null avatar string and the address again as email.
     */
    private void writeMeetingParticipant(MeetingParticipant meetingParticipant$$4, Parcel parcel$$6, int flags$$0)
    {

        parcel$$6.writeInt(meetingParticipant$$4.internalContact ? 1 : 0);
        if (meetingParticipant$$4.contact == null) {
            parcel$$6.writeInt(-1);
        }
        else {
            parcel$$6.writeInt(1);
            writeContact(meetingParticipant$$4.contact, parcel$$6, flags$$0);
        }
        parcel$$6.writeString(meetingParticipant$$4.name);
        parcel$$6.writeString(meetingParticipant$$4.avatar);
        parcel$$6.writeString(meetingParticipant$$4.email);
    }


    private void writeContact(Contact contact$$2, Parcel parcel$$7, int flags$$1)
    {

        parcel$$7.writeInt(contact$$2.pendingInvitation ? 1 : 0);
        parcel$$7.writeString(contact$$2.lastName);
        parcel$$7.writeString(contact$$2.address);
        parcel$$7.writeString(contact$$2.fullName);
        parcel$$7.writeString(contact$$2.photo);
        // A null list and an empty list stay distinct: null writes only -1, while an empty list
        // writes a size of 0 and no elements.
        if (contact$$2.phones == null) {
            parcel$$7.writeInt(-1);
        }
        else {
            parcel$$7.writeInt(contact$$2.phones.size());
            for (String string : contact$$2.phones) {
                parcel$$7.writeString(string);
            }
        }
        parcel$$7.writeString(contact$$2.avatar);
        parcel$$7.writeLong(contact$$2.userId);
        if (contact$$2.contactDetails == null) {
            parcel$$7.writeInt(-1);
        }
        else {
            parcel$$7.writeInt(contact$$2.contactDetails.size());
            for (ContactDetail contactDetail : contact$$2.contactDetails) {
                // Null elements get their own -1 marker instead of being skipped, so the count
                // written above still matches what the reader loops over.
                if (contactDetail == null) {
                    parcel$$7.writeInt(-1);
                }
                else {
                    parcel$$7.writeInt(1);
                    writeContactDetail(contactDetail, parcel$$7, flags$$1);
                }
            }
        }
        if (contact$$2.emails == null) {
            parcel$$7.writeInt(-1);
        }
        else {
            parcel$$7.writeInt(contact$$2.emails.size());
            for (String string$$0 : contact$$2.emails) {
                parcel$$7.writeString(string$$0);
            }
        }
        parcel$$7.writeString(contact$$2.firstName);
        parcel$$7.writeInt(contact$$2.companyId);
        parcel$$7.writeString(contact$$2.phone);
        parcel$$7.writeInt(contact$$2.systemContact ? 1 : 0);
        parcel$$7.writeLong(contact$$2.startTime);
        // Location uses the same presence marker as the other nested objects, and readContact
        // checks it before calling readLocation.
        if (contact$$2.location == null) {
            parcel$$7.writeInt(-1);
        }
        else {
            parcel$$7.writeInt(1);
            writeLocation(contact$$2.location, parcel$$7, flags$$1);
        }
        parcel$$7.writeLong(contact$$2.endTime);
        parcel$$7.writeString(contact$$2.email);
    }


    private void writeContactDetail(ContactDetail contactDetail$$2, Parcel parcel$$8, int flags$$2)
    {

        parcel$$8.writeInt(contactDetail$$2.isDefault ? 1 : 0);
        parcel$$8.writeLong(contactDetail$$2.id);
        parcel$$8.writeInt(contactDetail$$2.type);
        parcel$$8.writeString(contactDetail$$2.value);
        parcel$$8.writeInt(contactDetail$$2.typeCount);
    }


    private void writeLocation(Location location$$2, Parcel parcel$$9, int flags$$3)
    {

        parcel$$9.writeString(location$$2.mapFile);
        parcel$$9.writeString(location$$2.regionId);
        parcel$$9.writeFloat(location$$2.picX);
        parcel$$9.writeFloat(location$$2.picY);
        parcel$$9.writeLong(location$$2.roomId);
        parcel$$9.writeString(location$$2.roomName);
    }


    @Override
    public com.raltetix.buildingbrain.data.model.MeetingParticipant getParcel()
    {

        // Returns null when a null participant was wrapped or read back.
        return meetingParticipant$$0;
    }

}
