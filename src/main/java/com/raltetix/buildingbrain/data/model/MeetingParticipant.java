/*
 * Represents one meeting attendee, who is either backed by a Contact or identified only by an
 * email address; its wrapper class flattens it for Parcel transport.
 */
package com.raltetix.buildingbrain.data.model;

import org.parceler.Parcel;

@Parcel
public class MeetingParticipant {

    Contact contact;
    boolean internalContact;
    String name;
    String avatar;
    String email;

    public MeetingParticipant() {

        // Required empty public constructor
    }

    /**
     * Copies the name and avatar once from the contact, leaving email null.
     */
    public MeetingParticipant(Contact contact) {

        this.contact = contact;
        this.internalContact = true;
        this.name = contact.getName();
        this.avatar = contact.getAvatar();
    }

    /**
     * Uses the address as the display name, leaving contact and avatar null.
     */
    public MeetingParticipant(String mail) {

        email = mail;
        this.internalContact = false;
        this.name = mail;
    }

    public String getAvatar() {

        return avatar;
    }

    public String getName() {

        return name;
    }

    public boolean isInternalContact() {

        return internalContact;
    }

    public void setInternalContact(boolean internalContact) {

        this.internalContact = internalContact;
    }

    public Contact getContact() {

        return contact;
    }
}
