/*
 * Fills the presenter field of a RoomActivity from a Dagger Provider. There are two routes: an
 * instance made by create keeps the provider and sets the field in injectMembers, while the static
 * injectPresenter takes the provider with each call.
 */
package com.raltetix.buildingbrain.room;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<RoomPresenter> presenterProvider;

  public RoomActivity_MembersInjector(
      Provider<RoomPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so otherwise a null provider shows up as a
    // NullPointerException at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RoomActivity> create(
      Provider<RoomPresenter> presenterProvider) {
    return new RoomActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    // A null activity is rejected here with a message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RoomActivity instance, Provider<RoomPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
