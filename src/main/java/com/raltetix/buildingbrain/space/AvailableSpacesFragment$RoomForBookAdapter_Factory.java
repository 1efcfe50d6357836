/*
 * Supplies RoomForBookAdapter instances to Dagger. Each get() call builds a new adapter with its
 * no-argument constructor, passes it through the stored members injector and returns it. create
 * wraps a given injector in a new factory.
 */
package com.raltetix.buildingbrain.space;

import com.raltetix.buildingbrain.space.AvailableSpacesFragment.RoomForBookAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AvailableSpacesFragment$RoomForBookAdapter_Factory implements Factory<RoomForBookAdapter> {
  private final MembersInjector<RoomForBookAdapter> roomForBookAdapterMembersInjector;
  
  public AvailableSpacesFragment$RoomForBookAdapter_Factory(MembersInjector<RoomForBookAdapter> roomForBookAdapterMembersInjector) {  
    // The null check is an assert, so it takes effect only when the JVM runs with assertions
    // enabled.
    assert roomForBookAdapterMembersInjector != null;
    this.roomForBookAdapterMembersInjector = roomForBookAdapterMembersInjector;
  }

  @Override
  public RoomForBookAdapter get() {  
    return MembersInjectors.injectMembers(
        roomForBookAdapterMembersInjector, new RoomForBookAdapter());
  }

  public static Factory<RoomForBookAdapter> create(MembersInjector<RoomForBookAdapter> roomForBookAdapterMembersInjector) {    
    return new AvailableSpacesFragment$RoomForBookAdapter_Factory(roomForBookAdapterMembersInjector);
  }
}
