/*
 * Floor identified only by a label string, shown as "Floor: " plus the label. Equality, hash and
 * ordering all use that label, so instances with the same label match in sets and maps. A single
 * shared "All floors" instance stands for every floor.
 */
package com.raltetix.buildingbrain.data.model;

public class Floor2 implements Comparable<Floor2> {
	private static final Floor2 allFloors = new Floor2("All floors");

	private String floor;

	public Floor2() {
	}

	public Floor2(String floor) {
		this.floor = floor;
	}

	public static Floor2 allFloors() {
		return allFloors;
	}

	private static final String FLOOR = "Floor: ";

	@Override
	public String toString() {
		return FLOOR + floor;
	}

	@Override
	public int hashCode() {
		return floor.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Floor2)) {
			return false;
		}
		Floor2 other = (Floor2) obj;
		return floor.equals(other.floor);
	}

	@Override
	public int compareTo(Floor2 o) {
		return floor.compareTo(o.floor);
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

}
