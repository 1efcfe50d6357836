package com.raltetix.buildingbrain.data.model;

public class Building {

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	/**
	 * The registration spinner shows this text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
