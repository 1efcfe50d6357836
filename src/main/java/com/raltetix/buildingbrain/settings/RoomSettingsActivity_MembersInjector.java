/*
 * Sets the presenter and adapter fields of a RoomSettingsActivity from two Providers kept by the
 * instance. injectMembers assigns the presenter and then the adapter. The static methods each set
 * one field from a provider handed in and do not check the activity for null. The activity reads
 * both fields right after calling inject in onCreate, so both must be set by then.
 */
package com.raltetix.buildingbrain.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomSettingsActivity_MembersInjector implements MembersInjector<RoomSettingsActivity> {
  private final Provider<RoomSettingsPresenter> presenterProvider;

  private final Provider<RoomSettingsAdapter> adapterProvider;

  public RoomSettingsActivity_MembersInjector(
      Provider<RoomSettingsPresenter> presenterProvider,
      Provider<RoomSettingsAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is caught at
    // its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RoomSettingsActivity> create(
      Provider<RoomSettingsPresenter> presenterProvider,
      Provider<RoomSettingsAdapter> adapterProvider) {
    return new RoomSettingsActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RoomSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both assignments happen before the activity's attachView and setAdapter calls, which follow
    // injection in onCreate.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      RoomSettingsActivity instance, Provider<RoomSettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RoomSettingsActivity instance, Provider<RoomSettingsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
