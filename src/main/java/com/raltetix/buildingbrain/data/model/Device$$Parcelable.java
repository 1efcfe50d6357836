/*
 * Wraps a Device so it can be written to and restored from an Android Parcel. A -1 or 1 marker
 * comes first, then name, isOn, id and type, and readDevice must consume them in exactly that
 * order and with the same types. Only these four fields are written; state held by the
 * BaseObservable parent, such as registered listeners, is not.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Device$$Parcelable implements Parcelable, ParcelWrapper<com.raltetix.buildingbrain.data.model.Device> {

    private Device device$$0;
    public static final Creator CREATOR = new Creator();

    public Device$$Parcelable(Parcel in) {
        // A -1 marker restores a null device; any other value is followed by the four fields.
        this.device$$0 = in.readInt() == -1 ? null : readDevice(in);
    }

    public Device$$Parcelable(Device device$$1) {
        this.device$$0 = device$$1;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (device$$0 == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeDevice(device$$0, out, flags);
        }
    }

    private Device readDevice(Parcel in) {
        Device device$$2;
        device$$2 = new Device();
        device$$2.name = in.readString();
        // isOn travels as an int and is true only for 1.
        device$$2.isOn = in.readInt() == 1;
        device$$2.id = in.readLong();
        device$$2.type = in.readInt();
        return device$$2;
    }

    private void writeDevice(Device device$$3, Parcel parcel$$0, int flags) {
        parcel$$0.writeString(device$$3.name);
        parcel$$0.writeInt(device$$3.isOn ? 1 : 0);
        parcel$$0.writeLong(device$$3.id);
        parcel$$0.writeInt(device$$3.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.raltetix.buildingbrain.data.model.Device getParcel() {
        // Returns the wrapped device, or null if a null one was wrapped or read.
        return device$$0;
    }

    @SuppressWarnings("UnusedDeclaration")
    private static final class Creator implements Parcelable.Creator<Device$$Parcelable> {
        @Override
        public Device$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Device$$Parcelable(parcel$$0);
        }

        @Override
        public Device$$Parcelable[] newArray(int size) {
            return new Device$$Parcelable[size];
        }
    }
}
