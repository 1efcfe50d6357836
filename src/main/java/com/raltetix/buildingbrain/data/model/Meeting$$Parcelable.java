/*
 * Copies a Meeting, with its participant lists, contacts, contact details and locations, into and
 * out of an Android Parcel field by field. writeToParcel calls writeMeeting, which descends
 * through writeMeetingParticipant, writeContact, writeContactDetail and writeLocation. The Parcel
 * constructor climbs back through the matching read methods, which must consume values in exactly
 * the same order and with the same types as they were written. Nullable objects and lists are
 * preceded by an int marker: -1 means null, and 1 or the list size means data follows. Booleans
 * travel as ints, 1 for true and 0 for false.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

// Class name is resolved by Parceler at runtime and must stay as is.
public class Meeting$$Parcelable implements Parcelable, ParcelWrapper<Meeting> {

    /**
     * The wrapped meeting, which may be null; getParcel returns it and writeToParcel serialises
     * it.
     */
    private Meeting meeting;

    public Meeting$$Parcelable(Meeting meeting) {
        this.meeting = meeting;
    }

    /**
     * Rebuilds the wrapper from a Parcel produced by writeToParcel, reading the leading presence
     * marker before any meeting fields.
     */
    public Meeting$$Parcelable(Parcel in) {
        Meeting meeting1;
        // A -1 marker means a null meeting was written, so no further values belong to it.
        if (in.readInt() == -1) {
            meeting1 = null;
        } else {
            meeting1 = readMeeting(in);
        }
        this.meeting = meeting1;
    }

    /**
     * Android looks up this static field by name to unparcel instances, so its name and modifiers
     * must stay public static final CREATOR.
     */
    public static final MeetingCreator CREATOR = new MeetingCreator();

    /**
     * flags are passed down to every write helper, but none of them reads it.
     */
    public void writeToParcel(Parcel out, int flags) {
        if (meeting == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeMeeting(meeting, out, flags);
        }
    }

    /**
     * Each read here must pair with the write at the same position in writeMeeting; swapping two
     * longs would silently exchange beginDate and endDate rather than fail.
     */
    private Meeting readMeeting(Parcel in) {
        Meeting meeting1 = new Meeting();
        meeting1.beginDate = in.readLong();
        meeting1.roomBookingId = in.readLong();
        meeting1.endDate = in.readLong();
        meeting1.externalParticipants = in.readString();
        meeting1.name = in.readString();
        meeting1.numberExtParticipanst = in.readInt();
        meeting1.id = in.readLong();
        meeting1.roomId = in.readInt();
        meeting1.roomName = in.readString();
        // A negative count restores a null list, while 0 restores an empty one, so null and empty
        // survive the round trip as different values.
        int n = in.readInt();
        ArrayList<MeetingParticipant> meetingParticipants;
        if (n < 0) {
            meetingParticipants = null;
        } else {
            meetingParticipants = new ArrayList<>();

            for (int j = 0; j < n; ++j) {
                MeetingParticipant participant = null;
                // Each element carries its own marker, so null entries are kept in place; for a
                // written sequence of 2, 1, fields, -1, the list becomes [participant, null].
                if (in.readInt() != -1) {
                    participant = readMeetingParticipant(in);
                }

                meetingParticipants.add(participant);
            }
        }
        meeting1.meetingParticipants = meetingParticipants;
        int n1 = in.readInt();
        ArrayList<Contact> contacts;
        if (n1 < 0) {
            contacts = null;
        } else {
            contacts = new ArrayList<>();

            for (int j1 = 0; j1 < n1; ++j1) {
                Contact contact = null;
                if (in.readInt() != -1) {
                    contact = readContact(in);
                }

                contacts.add(contact);
            }
        }
        meeting1.participants = contacts;
        return meeting1;
    }

    private MeetingParticipant readMeetingParticipant(Parcel in) {
        MeetingParticipant mparticipant = new MeetingParticipant();
        // Any int other than 1 reads as false, matching the 1/0 encoding used by
        // writeMeetingParticipant.
        mparticipant.internalContact = (in.readInt() == 1);
        Contact contact;
        if (in.readInt() == -1) {
            contact = null;
        } else {
            contact = readContact(in);
        }
        mparticipant.contact = contact;
        mparticipant.name = in.readString();
        mparticipant.avatar = in.readString();
        mparticipant.email = in.readString();
        return mparticipant;
    }

    /**
     * Mirrors writeContact step for step, including the interleaving of scalar fields with the
     * phones, contactDetails and emails lists and the optional location.
     */
    private Contact readContact(Parcel in) {
        Contact contact = new Contact();
        contact.pendingInvitation = in.readInt() == 1;
        contact.lastName = in.readString();
        contact.address = in.readString();
        contact.fullName = in.readString();
        contact.photo = in.readString();
        int size = in.readInt();

        ArrayList<String> phones;

        // Phone strings have no per-item marker; each is read directly with readString.
        if (size < 0) {
            phones = null;
        } else {
            phones = new ArrayList<>();

            for (int j = 0; j < size; ++j) {
                String str = in.readString();

                phones.add(str);
            }
        }
        contact.phones = phones;
        contact.avatar = in.readString();
        contact.userId = in.readLong();
        // This count belongs to the contactDetails list and must be read only after avatar and
        // userId, as writeContact emits them in that order.
        int n = in.readInt();
        ArrayList<ContactDetail> contactDetailList;
        if (n < 0) {
            contactDetailList = null;
        } else {
            contactDetailList = new ArrayList<>();

            for (int j2 = 0; j2 < n; ++j2) {
                ContactDetail detail = null;
                if (in.readInt() != -1) {
                    detail = readContactDetail(in);
                }

                contactDetailList.add(detail);
            }
        }
        contact.contactDetails = contactDetailList;
        int n4 = in.readInt();
        ArrayList<String> emails;
        if (n4 < 0) {
            emails = null;
        } else {
            emails = new ArrayList<>();

            for (int j3 = 0; j3 < n4; ++j3) {
                String str = in.readString();
                emails.add(str);
            }
        }

        contact.emails = emails;
        contact.firstName = in.readString();
        contact.companyId = in.readInt();
        contact.phone = in.readString();
        contact.systemContact = in.readInt() == 1;
        contact.startTime = in.readLong();
        Location location;
        // A location is present only when the marker is not -1, and endTime follows it in either
        // case.
        if (in.readInt() == -1) {
            location = null;
        } else {
            location = readLocation(in);
        }
        contact.location = location;
        contact.endTime = in.readLong();
        contact.email = in.readString();
        return contact;
    }

    private ContactDetail readContactDetail(Parcel in) {
        ContactDetail contactDetail = new ContactDetail();
        contactDetail.isDefault = in.readInt() == 1;
        contactDetail.id = in.readLong();
        contactDetail.type = in.readInt();
        contactDetail.value = in.readString();
        contactDetail.typeCount = in.readInt();
        return contactDetail;
    }

    private Location readLocation(Parcel in) {
        Location location = new Location();
        location.mapFile = in.readString();
        location.regionId = in.readString();
        location.picX = in.readFloat();
        location.picY = in.readFloat();
        location.roomId = in.readLong();
        location.roomName = in.readString();
        return location;
    }

    /**
     * Writes scalar fields first, then meetingParticipants, then participants; readMeeting relies
     * on this exact sequence.
     */
    private void writeMeeting(Meeting meeting, Parcel out, int flags) {
        out.writeLong(meeting.beginDate);
        out.writeLong(meeting.roomBookingId);
        out.writeLong(meeting.endDate);
        out.writeString(meeting.externalParticipants);
        out.writeString(meeting.name);
        out.writeInt(meeting.numberExtParticipanst);
        out.writeLong(meeting.id);
        out.writeInt(meeting.roomId);
        out.writeString(meeting.roomName);
        // A null list is written as -1 rather than a size, so the reader can tell it apart from an
        // empty list of size 0.
        if (meeting.meetingParticipants == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(meeting.meetingParticipants.size());

            for (MeetingParticipant mpi : meeting.meetingParticipants) {
                if (mpi == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(1);
                    writeMeetingParticipant(mpi, out, flags);
                }
            }
        }

        // The participants list of Contact uses the same size-then-marked-items layout as
        // meetingParticipants.
        if (meeting.participants == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(meeting.participants.size());

            for (Contact ci : meeting.participants) {
                if (ci == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(1);
                    writeContact(ci, out, flags);
                }
            }
        }
    }

    /**
     * Writes the internal flag, an optional contact, then three strings; readMeetingParticipant
     * reads them back in this order.
     */
    private void writeMeetingParticipant(MeetingParticipant mParticipant, Parcel out,
                                         int flags) {
        out.writeInt(mParticipant.internalContact ? 1 : 0);
        if (mParticipant.contact == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeContact(mParticipant.contact, out, flags);
        }
        out.writeString(mParticipant.name);
        out.writeString(mParticipant.avatar);
        out.writeString(mParticipant.email);
    }

    /**
     * Each list count and each optional marker is emitted right before its data, so readContact
     * can decide how many values to consume without any lookahead.
     */
    private void writeContact(Contact contact, Parcel out, int flags) {

        out.writeInt(contact.pendingInvitation ? 1 : 0);
        out.writeString(contact.lastName);
        out.writeString(contact.address);
        out.writeString(contact.fullName);
        out.writeString(contact.photo);
        // Phone strings are written without per-item markers, unlike the object lists.
        if (contact.phones == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(contact.phones.size());

            for (String str : contact.phones) {
                out.writeString(str);
            }
        }
        out.writeString(contact.avatar);
        out.writeLong(contact.userId);

        if (contact.contactDetails == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(contact.contactDetails.size());

            for (ContactDetail contactDetail : contact.contactDetails) {
                if (contactDetail == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(1);
                    writeContactDetail(contactDetail, out, flags);
                }
            }
        }

        if (contact.emails == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(contact.emails.size());
            for (String str : contact.emails) {
                out.writeString(str);
            }
        }
        out.writeString(contact.firstName);
        out.writeInt(contact.companyId);
        out.writeString(contact.phone);
        out.writeInt(contact.systemContact ? 1 : 0);
        out.writeLong(contact.startTime);
        // Location is the only nested object inside a contact, and it gets the same -1/1 presence
        // marker as meetings and participants.
        if (contact.location == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeLocation(contact.location, out, flags);
        }
        out.writeLong(contact.endTime);
        out.writeString(contact.email);
    }

    /**
     * Writes five values in a fixed order: isDefault as 1/0, id, type, value and typeCount.
     */
    private void writeContactDetail(ContactDetail contactDetail, Parcel out, int flags) {
        out.writeInt(contactDetail.isDefault ? 1 : 0);
        out.writeLong(contactDetail.id);
        out.writeInt(contactDetail.type);
        out.writeString(contactDetail.value);
        out.writeInt(contactDetail.typeCount);
    }

    /**
     * picX and picY are written as floats and must be read back with readFloat to keep the stream
     * aligned.
     */
    private void writeLocation(Location location, Parcel out, int flags) {
        out.writeString(location.mapFile);
        out.writeString(location.regionId);
        out.writeFloat(location.picX);
        out.writeFloat(location.picY);
        out.writeLong(location.roomId);
        out.writeString(location.roomName);
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public Meeting getParcel() {
        return meeting;
    }

    /**
     * Builds wrappers by delegating to the Parcel constructor; newArray only allocates an empty
     * array of the requested size.
     */
    private static final class MeetingCreator implements Parcelable.Creator<Meeting$$Parcelable> {
        @Override
        public Meeting$$Parcelable createFromParcel(Parcel in) {
            return new Meeting$$Parcelable(in);
        }

        @Override
        public Meeting$$Parcelable[] newArray(int size) {
            return new Meeting$$Parcelable[size];
        }
    }
}
