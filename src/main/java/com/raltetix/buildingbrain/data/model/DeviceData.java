/*
 * Fixed lookup tables of the device actions and triggers, built once when the class loads and
 * never changed afterwards. Callers either fetch one entry by its integer id or get the whole set
 * as a List through Utils.asList.
 */
package com.raltetix.buildingbrain.data.model;

import android.util.SparseArray;

import com.raltetix.buildingbrain.util.Utils;

import java.util.List;

public class DeviceData {

	/**
	 * Each key equals the id passed to that entry's own constructor, so looking up by key and
	 * reading the entry's id agree.
	 */
	private static final SparseArray<DeviceAction> actions;
	private static final SparseArray<DeviceTrigger> triggers;

	static {
		actions = new SparseArray<DeviceAction>();
		actions.put(0, new DeviceAction(0, "Turn On"));
		actions.put(1, new DeviceAction(1, "Turn Off"));
		actions.put(2, new DeviceAction(2, "Set Value"));
		
		triggers = new SparseArray<DeviceTrigger>();
		triggers.put(0, new DeviceTrigger(0, "Meeting Start"));
		triggers.put(1, new DeviceTrigger(1, "Meeting End"));
		triggers.put(2, new DeviceTrigger(2, "Clock"));
		triggers.put(3, new DeviceTrigger(3, "Date / Time"));
		triggers.put(4, new DeviceTrigger(4, "User Enters Space"));
		triggers.put(5, new DeviceTrigger(5, "User Leaves Space"));
		
	}
	
	public static List<DeviceAction> actions() {
		return Utils.asList(actions);
	}
	
	public static List<DeviceTrigger> triggers() {
		return Utils.asList(triggers);
	}
	
	/**
	 * SparseArray.get returns null for a key with no entry, so getAction(3) or getTrigger(6)
	 * yields null.
	 */
	public static DeviceAction getAction(int id) {
		return actions.get(id);
	}
	
	public static DeviceTrigger getTrigger(int id) {
		return triggers.get(id);
	}
	
}
