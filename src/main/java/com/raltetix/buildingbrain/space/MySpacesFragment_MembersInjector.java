/*
 * Gives a MySpacesFragment its presenter and its BookedRoomAdapter, each drawn from a Provider.
 * injectMembers refuses a null fragment and then sets the presenter before the adapter. The static
 * injectPresenter and injectAdapter set a single field each from a provider passed in and skip the
 * null check.
 */
package com.raltetix.buildingbrain.space;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpacesFragment_MembersInjector implements MembersInjector<MySpacesFragment> {
  private final Provider<MySpacesPresenter> presenterProvider;
  private final Provider<BookedRoomAdapter> adapterProvider;

  public MySpacesFragment_MembersInjector(
      Provider<MySpacesPresenter> presenterProvider,
      Provider<BookedRoomAdapter> adapterProvider) {
    // The asserts only act when assertions are enabled; a null provider otherwise fails at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MySpacesFragment> create(
      Provider<MySpacesPresenter> presenterProvider,
      Provider<BookedRoomAdapter> adapterProvider) {
    return new MySpacesFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MySpacesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may hand back a new or a shared object, depending on how the provider is bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      MySpacesFragment instance, Provider<MySpacesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MySpacesFragment instance, Provider<BookedRoomAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
