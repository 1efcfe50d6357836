/*
 * Creates a new RoomAvailabilityPresenter on each get call from the service and Context providers.
 * It then passes that instance through the members injector before returning it.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomAvailabilityPresenter_Factory implements Factory<RoomAvailabilityPresenter> {
  private final MembersInjector<RoomAvailabilityPresenter> roomAvailabilityPresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public RoomAvailabilityPresenter_Factory(
      MembersInjector<RoomAvailabilityPresenter> roomAvailabilityPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    // These asserts check each dependency for null, but they take effect only when Java assertions
    // are enabled; otherwise a null fails later, when it is used.
    assert roomAvailabilityPresenterMembersInjector != null;
    this.roomAvailabilityPresenterMembersInjector = roomAvailabilityPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomAvailabilityPresenter get() {  
    // The service and context are fetched anew for every presenter, so each instance gets whatever
    // the providers return at that moment.
    return MembersInjectors.injectMembers(
        roomAvailabilityPresenterMembersInjector,
        new RoomAvailabilityPresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<RoomAvailabilityPresenter> create(
      MembersInjector<RoomAvailabilityPresenter> roomAvailabilityPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    // Static entry point that does the same as calling the constructor with these three arguments.
    return new RoomAvailabilityPresenter_Factory(
        roomAvailabilityPresenterMembersInjector, serviceProvider, contextProvider);
  }
}
