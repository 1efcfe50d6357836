/*
 * Keeps providers for the chats presenter and RecentFragment's ChatAdapter. injectMembers reads
 * both providers and fills both fields of an existing RecentFragment. The static methods fill a
 * single field each from a provider the caller passes in.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and adapter fields of the recent-chats list. The presenter comes first, as the
 * component passes it.
 */
public final class RecentFragment_MembersInjector implements MembersInjector<RecentFragment> {
  private final Provider<ChatListPresenter> presenterProvider;

  private final Provider<RecentFragment.ChatAdapter> adapterProvider;

  public RecentFragment_MembersInjector(Provider<ChatListPresenter> presenterProvider, Provider<RecentFragment.ChatAdapter> adapterProvider) {
    // With assertions disabled a null provider slips through here and only fails when it is first
    // used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RecentFragment> create(Provider<ChatListPresenter> presenterProvider, Provider<RecentFragment.ChatAdapter> adapterProvider) {
    return new RecentFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RecentFragment instance) {
    // A null fragment stops the call before either provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the adapter, matching the argument order of the constructor.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(RecentFragment instance, Provider<ChatListPresenter> presenterProvider) {
    // Fills only the presenter and leaves the adapter field as it was.
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(RecentFragment instance, Provider<RecentFragment.ChatAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
