/*
 * Room location parsed from JSON by Gson under snake_case keys, and marked @Parcel so it can be
 * wrapped by Location$$Parcelable. The fields are package-private, so that wrapper reads and
 * writes them directly.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Location {

	@SerializedName("room_id")
	long roomId;
	@SerializedName("name_room")
	String roomName;
	@SerializedName("map_file")
	String mapFile;
	/**
	 * Starts as an empty string rather than null, which a Gson object built through the default
	 * constructor keeps when region_id is absent.
	 */
	@SerializedName("region_id")
	String regionId = "";
	@SerializedName("pic_x")
	float picX;
	@SerializedName("pic_y")
	float picY;

	public long getRoomId() {
		return roomId;
	}

	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getMapFile() {
		return mapFile;
	}

	public void setMapFile(String mapFile) {
		this.mapFile = mapFile;
	}

	public float getPicX() {
		return picX;
	}

	public void setPicX(float picX) {
		this.picX = picX;
	}

	public float getPicY() {
		return picY;
	}

	public void setPicY(float picY) {
		this.picY = picY;
	}

	public String getRegionId() {
		return regionId;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

}
