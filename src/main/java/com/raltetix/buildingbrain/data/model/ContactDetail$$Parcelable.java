/*
 * Wraps a single ContactDetail so it can be written to and restored from an Android Parcel on its
 * own. writeToParcel puts a -1 or 1 presence marker followed by the five fields. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order. The field layout
 * matches the one Contact$$Parcelable uses for details nested inside a contact.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ContactDetail$$Parcelable implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.ContactDetail> {

    private ContactDetail contactDetail$$0;
    public static final Creator CREATOR = new Creator();

    public ContactDetail$$Parcelable(Parcel in) {
        // Only -1 is read as null; any other marker is followed by the five detail fields.
        this.contactDetail$$0 = in.readInt() == -1 ? null : readContactDetail(in);
    }

    public ContactDetail$$Parcelable(ContactDetail contactDetail$$1) {
        this.contactDetail$$0 = contactDetail$$1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (contactDetail$$0 == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeContactDetail(contactDetail$$0, out, flags);
        }
    }

    /**
     * Reads isDefault, id, type, value and typeCount in the order writeContactDetail writes them.
     * isDefault comes back true only for 1.
     */
    private ContactDetail readContactDetail(Parcel in) {
        ContactDetail contactDetail$$2;
        contactDetail$$2 = new ContactDetail();
        contactDetail$$2.isDefault = in.readInt() == 1;
        contactDetail$$2.id = in.readLong();
        contactDetail$$2.type = in.readInt();
        contactDetail$$2.value = in.readString();
        contactDetail$$2.typeCount = in.readInt();
        return contactDetail$$2;
    }

    private void writeContactDetail(com.raltetix.buildingbrain.data.model.ContactDetail contactDetail$$3, Parcel parcel$$0, int flags) {
        parcel$$0.writeInt(contactDetail$$3.isDefault ? 1 : 0);
        parcel$$0.writeLong(contactDetail$$3.id);
        parcel$$0.writeInt(contactDetail$$3.type);
        parcel$$0.writeString(contactDetail$$3.value);
        parcel$$0.writeInt(contactDetail$$3.typeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.raltetix.buildingbrain.data.model.ContactDetail getParcel() {
        // Returns the wrapped detail, which is null when a null detail was wrapped or read.
        return contactDetail$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    private static final class Creator implements Parcelable.Creator<ContactDetail$$Parcelable> {
        @Override
        public ContactDetail$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ContactDetail$$Parcelable(parcel$$0);
        }

        @Override
        public ContactDetail$$Parcelable[] newArray(int size) {
            return new ContactDetail$$Parcelable[size];
        }
    }
}
