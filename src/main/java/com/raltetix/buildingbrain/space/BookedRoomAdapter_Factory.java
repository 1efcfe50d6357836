/*
 * Hands Dagger a fresh BookedRoomAdapter on each get(), built with the no-argument constructor and
 * then passed through the stored members injector. create builds a factory around a given
 * injector.
 */
package com.raltetix.buildingbrain.space;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookedRoomAdapter_Factory implements Factory<BookedRoomAdapter> {
  private final MembersInjector<BookedRoomAdapter> bookedRoomAdapterMembersInjector;
  
  public BookedRoomAdapter_Factory(MembersInjector<BookedRoomAdapter> bookedRoomAdapterMembersInjector) {  
    // The check is an assert, so it applies only when assertions are enabled.
    assert bookedRoomAdapterMembersInjector != null;
    this.bookedRoomAdapterMembersInjector = bookedRoomAdapterMembersInjector;
  }

  @Override
  public BookedRoomAdapter get() {  
    return MembersInjectors.injectMembers(
        bookedRoomAdapterMembersInjector, new BookedRoomAdapter());
  }

  public static Factory<BookedRoomAdapter> create(MembersInjector<BookedRoomAdapter> bookedRoomAdapterMembersInjector) {    
    return new BookedRoomAdapter_Factory(bookedRoomAdapterMembersInjector);
  }
}
