/*
 * Holds one provider per injected field. injectMembers pulls a value from each provider and writes
 * it straight into the activity's package-private fields, and each static inject method sets a
 * single field the same way.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter, adapter and session manager fields of a chat screen the system has created.
 */
public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> presenterProvider;

  private final Provider<ChatAdapter> adapterProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> presenterProvider, Provider<ChatAdapter> adapterProvider, Provider<SessionManager> sessionManagerProvider) {
    // These checks are asserts, so they are skipped unless assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<ChatPresenter> presenterProvider, Provider<ChatAdapter> adapterProvider, Provider<SessionManager> sessionManagerProvider) {
    return new ChatActivity_MembersInjector(presenterProvider, adapterProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks each provider again. Whether two screens share a presenter or
    // adapter depends only on how the providers are scoped.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are.
   */
  public static void injectPresenter(ChatActivity instance, Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ChatActivity instance, Provider<ChatAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectSessionManager(ChatActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
