/*
 * Keeps one flag in the app's default shared preferences that records whether contacts were
 * loaded. The constructor opens the store, and the two methods read and set the flag.
 */
package com.raltetix.buildingbrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;

import javax.inject.Inject;

/**
 * Preferences for the app.
 */
@UserScope
public class BbPreferences {

  private static final String CONTACTS_ALREADY_LOADED_KEY = "contacts_loaded";

  private final SharedPreferences prefs;

  @Inject
  public BbPreferences(@ApplicationContext Context context) {
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  /**
   * Returns false until markContactsLoaded has run, including on a fresh install where the key is
   * absent.
   */
  public boolean isContactsAlreadyLoaded() {
    return prefs.getBoolean(CONTACTS_ALREADY_LOADED_KEY, false);
  }

  /**
   * apply() updates the in-memory value at once and writes to disk in the background. No method
   * here ever clears the flag.
   */
  public void markContactsLoaded() {
    prefs.edit().putBoolean(CONTACTS_ALREADY_LOADED_KEY, true).apply();
  }
}
