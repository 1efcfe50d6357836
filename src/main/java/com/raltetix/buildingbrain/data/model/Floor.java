/*
 * One building floor read by Gson, with the plan id taken from the JSON key planID, and ordered by
 * its level number.
 */
package com.raltetix.buildingbrain.data.model;

import com.google.gson.annotations.SerializedName;

public class Floor implements Comparable<Floor> {

	@SerializedName("planID")
	private String planId;
	private String mapUrl;
	private int level;

	public int getLevel() {
		return this.level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getMapUrl() {
		return mapUrl;
	}

	public void setMapUrl(String mapUrl) {
		this.mapUrl = mapUrl;
	}

	/**
	 * Ascending by level: level 1 against level 3 gives -1. Equal levels give 0 even when the plan
	 * ids or map URLs differ.
	 */
	@Override
	public int compareTo(Floor another) {
		return (level < another.level) ? -1 : ((level == another.level) ? 0
				: 1);
	}

}
