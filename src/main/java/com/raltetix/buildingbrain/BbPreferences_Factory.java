/*
 * Builds a new BbPreferences on every get() call from the context its provider supplies, and
 * create() wraps a provider in such a factory.
 */
package com.raltetix.buildingbrain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbPreferences_Factory implements Factory<BbPreferences> {
  private final Provider<Context> contextProvider;

  public BbPreferences_Factory(Provider<Context> contextProvider) {
    // The assert runs only with assertions enabled, so otherwise a null provider fails later, at
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BbPreferences get() {
    return new BbPreferences(contextProvider.get());
  }

  public static Factory<BbPreferences> create(Provider<Context> contextProvider) {
    return new BbPreferences_Factory(contextProvider);
  }
}
