/*
 * Plain holder that pairs a total consumption figure with a date kept as a long.
 */
package com.raltetix.buildingbrain.data.model;

public class EnergySummary {
	private float totalConsumption;
	private long date;

	public float getTotalConsumption() {
		return totalConsumption;
	}

	public void setTotalConsumption(float totalConsumption) {
		this.totalConsumption = totalConsumption;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}
}
