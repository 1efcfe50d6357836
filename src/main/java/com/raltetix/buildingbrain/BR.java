/*
 * Fixed integer ids, one per bindable name used with Android data binding. _all is 0 and the rest
 * run from 1 to 25 in alphabetical order of their names. Because they are compile-time constants,
 * javac copies their values into every class that reads them, so renumbering means those classes
 * must be rebuilt too.
 */
package com.raltetix.buildingbrain;

public class BR {
  /**
   * Zero is the data binding id for every property at once rather than one named field.
   */
  public static final int _all = 0;

  public static final int bookedRoom = 1;

  public static final int chat = 2;

  public static final int company = 3;

  public static final int contact = 4;

  public static final int desk = 5;

  public static final int detail = 6;

  public static final int device = 7;

  public static final int event = 8;

  public static final int fragment = 9;

  public static final int hoursAhead = 10;

  public static final int isOn = 11;

  public static final int meeting = 12;

  public static final int minutesAhead = 13;

  public static final int name = 14;

  public static final int notification = 15;

  public static final int on = 16;

  public static final int profile = 17;

  public static final int report = 18;

  public static final int room = 19;

  public static final int roomDesks = 20;

  public static final int rule = 21;

  public static final int settings = 22;

  public static final int summary = 23;

  public static final int timeline = 24;

  public static final int user = 25;
}
