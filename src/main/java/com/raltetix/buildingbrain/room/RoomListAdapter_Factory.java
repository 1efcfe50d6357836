/*
 * Dagger factory that supplies RoomListAdapter instances. Each get() call builds a new adapter
 * from the context the provider returns at that moment, then runs the members injector on it
 * before returning it.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomListAdapter_Factory implements Factory<RoomListAdapter> {
  private final MembersInjector<RoomListAdapter> roomListAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public RoomListAdapter_Factory(
      MembersInjector<RoomListAdapter> roomListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Both dependencies are required. The asserts check this only when Java assertions are
    // enabled.
    assert roomListAdapterMembersInjector != null;
    this.roomListAdapterMembersInjector = roomListAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomListAdapter get() {
    return MembersInjectors.injectMembers(
        roomListAdapterMembersInjector, new RoomListAdapter(contextProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and the context provider in a new factory.
   */
  public static Factory<RoomListAdapter> create(
      MembersInjector<RoomListAdapter> roomListAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new RoomListAdapter_Factory(roomListAdapterMembersInjector, contextProvider);
  }
}
