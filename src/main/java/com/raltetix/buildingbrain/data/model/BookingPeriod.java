/*
 * String constants naming three booking period choices: hour, half and full.
 */
package com.raltetix.buildingbrain.data.model;

public final class BookingPeriod {
    public static final String HOUR = "hour";
    public static final String HALF = "half";
    public static final String FULL = "full";
}
