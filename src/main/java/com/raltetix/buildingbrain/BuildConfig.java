package com.raltetix.buildingbrain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raltetix.buildingbrain";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bb";
  public static final int VERSION_CODE = 11;
  public static final String VERSION_NAME = "1.0.9-beta";
}
