/*
 * Supplies RoomSettingsAdapter instances for dependency injection. get creates a new adapter with
 * the no-argument constructor and passes it through the stored members injector. create wraps a
 * given injector in a new factory.
 */
package com.raltetix.buildingbrain.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RoomSettingsAdapter_Factory implements Factory<RoomSettingsAdapter> {
  private final MembersInjector<RoomSettingsAdapter> roomSettingsAdapterMembersInjector;

  public RoomSettingsAdapter_Factory(
      MembersInjector<RoomSettingsAdapter> roomSettingsAdapterMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert roomSettingsAdapterMembersInjector != null;
    this.roomSettingsAdapterMembersInjector = roomSettingsAdapterMembersInjector;
  }

  @Override
  public RoomSettingsAdapter get() {
    return MembersInjectors.injectMembers(
        roomSettingsAdapterMembersInjector, new RoomSettingsAdapter());
  }

  public static Factory<RoomSettingsAdapter> create(
      MembersInjector<RoomSettingsAdapter> roomSettingsAdapterMembersInjector) {
    return new RoomSettingsAdapter_Factory(roomSettingsAdapterMembersInjector);
  }
}
