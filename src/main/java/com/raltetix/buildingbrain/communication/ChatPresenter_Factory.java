/*
 * Builds ChatPresenter objects for Dagger. Each get() takes a value from each of the four
 * providers, passes them to the ChatPresenter constructor, then runs the members injector on the
 * new object before returning it. The providers are fixed at construction, and create is a static
 * shortcut to the constructor. Nothing is cached here, so whether callers share one presenter
 * depends on how this factory is wrapped.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> chatPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<BbRepo> repoProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<IncomingMessageListener> incomingMessageListenerProvider;

  public ChatPresenter_Factory(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails later, when get() calls it.
    assert chatPresenterMembersInjector != null;
    this.chatPresenterMembersInjector = chatPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert incomingMessageListenerProvider != null;
    this.incomingMessageListenerProvider = incomingMessageListenerProvider;
  }

  @Override
  public ChatPresenter get() {
    // The constructor runs first and member injection second, so any injected fields of
    // ChatPresenter are still unset while its constructor executes.
    return MembersInjectors.injectMembers(
        chatPresenterMembersInjector,
        new ChatPresenter(
            contextProvider.get(),
            repoProvider.get(),
            sessionManagerProvider.get(),
            incomingMessageListenerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> chatPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider) {
    return new ChatPresenter_Factory(
        chatPresenterMembersInjector,
        contextProvider,
        repoProvider,
        sessionManagerProvider,
        incomingMessageListenerProvider);
  }
}
