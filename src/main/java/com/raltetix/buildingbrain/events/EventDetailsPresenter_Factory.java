/*
 * Supplies EventDetailsPresenter instances to Dagger. Each get constructs a new presenter with the
 * BbService from serviceProvider, runs the members injector on it, and returns it. The static
 * create method is a shortcut for the constructor.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter> {
  private final MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector;

  private final Provider<BbService> serviceProvider;

  public EventDetailsPresenter_Factory(
      MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    // These asserts only take effect when JVM assertions are enabled.
    assert eventDetailsPresenterMembersInjector != null;
    this.eventDetailsPresenterMembersInjector = eventDetailsPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    // Nothing is cached here; each call asks serviceProvider again and yields a separate
    // presenter.
    return MembersInjectors.injectMembers(
        eventDetailsPresenterMembersInjector,
        new EventDetailsPresenter(serviceProvider.get()));
  }

  public static Factory<EventDetailsPresenter> create(
      MembersInjector<EventDetailsPresenter> eventDetailsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    return new EventDetailsPresenter_Factory(
        eventDetailsPresenterMembersInjector, serviceProvider);
  }
}
