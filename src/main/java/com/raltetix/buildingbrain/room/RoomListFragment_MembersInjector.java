/*
 * Fills the adapter and presenter fields of a RoomListFragment, each from its own Provider.
 * injectMembers sets both, adapter first, using the providers kept since construction. The static
 * injectAdapter and injectPresenter set one field each from a provider passed in, and they do not
 * check for a null target.
 */
package com.raltetix.buildingbrain.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomListFragment_MembersInjector implements MembersInjector<RoomListFragment> {
  private final Provider<RoomListAdapter> adapterProvider;

  private final Provider<RoomListPresenter> presenterProvider;

  public RoomListFragment_MembersInjector(
      Provider<RoomListAdapter> adapterProvider,
      Provider<RoomListPresenter> presenterProvider) {
    // Both asserts act only with assertions enabled; otherwise a null provider fails later, at its
    // get call.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomListFragment> create(
      Provider<RoomListAdapter> adapterProvider,
      Provider<RoomListPresenter> presenterProvider) {
    return new RoomListFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RoomListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment gets a shared object or a new one
    // depends on how that provider is bound.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RoomListFragment instance, Provider<RoomListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      RoomListFragment instance, Provider<RoomListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
