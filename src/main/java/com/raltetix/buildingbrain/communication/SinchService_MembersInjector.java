/*
 * Fills SinchService's four injected fields from providers. The constructor stores one provider
 * per field, create wraps that constructor, and injectMembers calls each provider's get once and
 * assigns the result directly to the package-private field. The static inject methods each set one
 * field from a provider passed in, without needing an injector instance.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinchService_MembersInjector implements MembersInjector<SinchService> {
  private final Provider<SyncMessageListener> syncMessageListenerProvider;
  private final Provider<IncomingMessageListener> incomingMessageListenerProvider;
  private final Provider<IncomingCallListener> incomingCallListenerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  public SinchService_MembersInjector(
      Provider<SyncMessageListener> syncMessageListenerProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider,
      Provider<IncomingCallListener> incomingCallListenerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // fails on its first get.
    assert syncMessageListenerProvider != null;
    this.syncMessageListenerProvider = syncMessageListenerProvider;
    assert incomingMessageListenerProvider != null;
    this.incomingMessageListenerProvider = incomingMessageListenerProvider;
    assert incomingCallListenerProvider != null;
    this.incomingCallListenerProvider = incomingCallListenerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SinchService> create(
      Provider<SyncMessageListener> syncMessageListenerProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider,
      Provider<IncomingCallListener> incomingCallListenerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SinchService_MembersInjector(syncMessageListenerProvider, incomingMessageListenerProvider, incomingCallListenerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SinchService instance) {
    // A null service is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether the service receives a shared or a new object
    // depends on the provider.
    instance.syncMessageListener = syncMessageListenerProvider.get();
    instance.incomingMessageListener = incomingMessageListenerProvider.get();
    instance.incomingCallListener = incomingCallListenerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Sets only this one field, leaving the other injected fields untouched.
   */
  public static void injectSyncMessageListener(SinchService instance, Provider<SyncMessageListener> syncMessageListenerProvider) {
    instance.syncMessageListener = syncMessageListenerProvider.get();
  }

  public static void injectIncomingMessageListener(SinchService instance, Provider<IncomingMessageListener> incomingMessageListenerProvider) {
    instance.incomingMessageListener = incomingMessageListenerProvider.get();
  }

  public static void injectIncomingCallListener(SinchService instance, Provider<IncomingCallListener> incomingCallListenerProvider) {
    instance.incomingCallListener = incomingCallListenerProvider.get();
  }

  public static void injectSessionManager(SinchService instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
