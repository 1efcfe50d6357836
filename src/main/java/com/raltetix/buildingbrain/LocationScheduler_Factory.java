/*
 * Creates a fresh LocationScheduler on each get() from the context supplied by its provider. The
 * static create() is the way to obtain one of these factories without calling the constructor.
 */
package com.raltetix.buildingbrain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationScheduler_Factory implements Factory<LocationScheduler> {
  private final Provider<Context> contextProvider;

  public LocationScheduler_Factory(Provider<Context> contextProvider) {
    // Only checked when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationScheduler get() {
    return new LocationScheduler(contextProvider.get());
  }

  public static Factory<LocationScheduler> create(Provider<Context> contextProvider) {
    return new LocationScheduler_Factory(contextProvider);
  }
}
