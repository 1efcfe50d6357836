/*
 * Produces a new SessionManager on each get() call, using the context from its provider. create()
 * wraps a provider in this factory, and any sharing of one SessionManager must come from how the
 * caller scopes it.
 */
package com.raltetix.buildingbrain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<Context> contextProvider;

  public SessionManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionManager get() {
    return new SessionManager(contextProvider.get());
  }

  public static Factory<SessionManager> create(Provider<Context> contextProvider) {
    return new SessionManager_Factory(contextProvider);
  }
}
