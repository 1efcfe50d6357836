/*
 * Factory whose get gives each caller a fresh presenter. Presenter state, such as its
 * subscriptions, is therefore not shared unless whoever holds the factory caches the result.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from the repo and listener providers, then runs members
 * injection on it.
 */
public final class ChatListPresenter_Factory implements Factory<ChatListPresenter> {
  private final MembersInjector<ChatListPresenter> chatListPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<IncomingMessageListener> incomingMessageListenerProvider;

  public ChatListPresenter_Factory(
      MembersInjector<ChatListPresenter> chatListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider) {
    // These assert-based checks run only with assertions enabled.
    assert chatListPresenterMembersInjector != null;
    this.chatListPresenterMembersInjector = chatListPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert incomingMessageListenerProvider != null;
    this.incomingMessageListenerProvider = incomingMessageListenerProvider;
  }

  @Override
  public ChatListPresenter get() {
    // The providers are asked at every get, so the repo and the listener come from whatever scope
    // those providers have. The constructor receives them before members injection runs.
    return MembersInjectors.injectMembers(
        chatListPresenterMembersInjector,
        new ChatListPresenter(repoProvider.get(), incomingMessageListenerProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same three arguments in the same order.
   */
  public static Factory<ChatListPresenter> create(
      MembersInjector<ChatListPresenter> chatListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<IncomingMessageListener> incomingMessageListenerProvider) {
    return new ChatListPresenter_Factory(
        chatListPresenterMembersInjector, repoProvider, incomingMessageListenerProvider);
  }
}
