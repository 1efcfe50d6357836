/*
 * Fills an AvailableSpacesFragment's presenter and its nested RoomForBookAdapter from two
 * Providers. A constructed instance keeps both providers, and its injectMembers rejects a null
 * fragment and then sets presenter before adapter. The two static methods each set one field from
 * a provider supplied per call, with no null test. Both fields are reassigned on every injection,
 * because get is called each time.
 */
package com.raltetix.buildingbrain.space;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableSpacesFragment_MembersInjector implements MembersInjector<AvailableSpacesFragment> {
  private final Provider<AvailableSpacesPresenter> presenterProvider;
  private final Provider<AvailableSpacesFragment.RoomForBookAdapter> adapterProvider;

  public AvailableSpacesFragment_MembersInjector(
      Provider<AvailableSpacesPresenter> presenterProvider,
      Provider<AvailableSpacesFragment.RoomForBookAdapter> adapterProvider) {
    // Checked only under enabled assertions, so a null provider may otherwise first fail at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AvailableSpacesFragment> create(
      Provider<AvailableSpacesPresenter> presenterProvider,
      Provider<AvailableSpacesFragment.RoomForBookAdapter> adapterProvider) {
    return new AvailableSpacesFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AvailableSpacesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter first, adapter second; the order matches the constructor's parameters.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      AvailableSpacesFragment instance, Provider<AvailableSpacesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      AvailableSpacesFragment instance, Provider<AvailableSpacesFragment.RoomForBookAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
