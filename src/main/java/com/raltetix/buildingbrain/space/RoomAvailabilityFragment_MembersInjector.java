/*
 * Fills RoomAvailabilityFragment's presenter field from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectPresenter assigns the field without
 * that check.
 */
package com.raltetix.buildingbrain.space;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomAvailabilityFragment_MembersInjector implements MembersInjector<RoomAvailabilityFragment> {
  private final Provider<RoomAvailabilityPresenter> presenterProvider;

  public RoomAvailabilityFragment_MembersInjector(
      Provider<RoomAvailabilityPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomAvailabilityFragment> create(
      Provider<RoomAvailabilityPresenter> presenterProvider) {  
    return new RoomAvailabilityFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomAvailabilityFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share a presenter depends on that
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RoomAvailabilityFragment instance, Provider<RoomAvailabilityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
