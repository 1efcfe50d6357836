/*
 * Supplies RestClient instances for dependency injection. get() pulls a SessionManager from the
 * provider and builds a new RestClient on every call, with no caching, and create() wraps a
 * provider in a new factory.
 */
package com.raltetix.buildingbrain.network;

import com.raltetix.buildingbrain.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestClient_Factory implements Factory<RestClient> {
  private final Provider<SessionManager> sessionManagerProvider;

  public RestClient_Factory(Provider<SessionManager> sessionManagerProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public RestClient get() {
    return new RestClient(sessionManagerProvider.get());
  }

  public static Factory<RestClient> create(Provider<SessionManager> sessionManagerProvider) {
    return new RestClient_Factory(sessionManagerProvider);
  }
}
