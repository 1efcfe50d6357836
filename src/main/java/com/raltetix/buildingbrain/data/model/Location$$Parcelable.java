/*
 * Lets a Location travel through an Android Parcel. writeToParcel writes a presence marker and
 * then the six fields. The Parcel constructor reads them back in the same order, and getParcel
 * returns the wrapped object. Android rebuilds instances through CREATOR.
 */
package com.raltetix.buildingbrain.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Location$$Parcelable implements Parcelable, ParcelWrapper<Location>{

	private Location location;

	public Location$$Parcelable(Parcel in) {
		// -1 marks a null Location
		this.location = in.readInt() == -1 ? null : readComNovpBuildingbrainDataModelLocation(in);
	}

	public Location$$Parcelable(Location location){
		this.location = location;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (location == null) {
			dest.writeInt(-1);
		}else {
			// Any marker other than -1 makes the constructor read a full Location, so the six
			// fields must follow it.
			dest.writeInt(1);
			writeComNovpBuildingbrainDataModelLocation(location, dest, flags);
		}
	}

	private Location readComNovpBuildingbrainDataModelLocation(Parcel in) {
		Location location = new Location();
		(location).mapFile = in.readString();
		(location).regionId = in.readString();
		(location).picX = in.readFloat();
		(location).picY = in.readFloat();
		(location).roomId = in.readLong();
		(location).roomName = in.readString();
		return location;
	}

	/**
	 * Field order must match the reads in readComNovpBuildingbrainDataModelLocation: mapFile,
	 * regionId, picX, picY, roomId, roomName. Changing the order on one side only shifts every
	 * later field.
	 */
	private void writeComNovpBuildingbrainDataModelLocation(Location object, Parcel dest, int flags) {
		dest.writeString(object.mapFile);
		dest.writeString(object.regionId);
		dest.writeFloat(object.picX);
		dest.writeFloat(object.picY);
		dest.writeLong(object.roomId);
		dest.writeString(object.roomName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Location getParcel() {
		return location;
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels an instance.
	 */
	public static final Creator CREATOR = new Creator();

	private static final class Creator implements android.os.Parcelable.Creator<Location$$Parcelable> {
		@Override
		public Location$$Parcelable createFromParcel(Parcel source) {
			return new Location$$Parcelable(source);
		}

		@Override
		public Location$$Parcelable[] newArray(int size) {
			return new Location$$Parcelable[size];
		}
	}
}
