/*
 * Builds an AllEventsPresenter on each get(): it takes a BbService from its provider, constructs
 * the presenter with it, then applies the members injector and returns that same object. create()
 * only wraps the constructor.
 */
package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AllEventsPresenter_Factory implements Factory<AllEventsPresenter> {
  private final MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector;
  private final Provider<BbService> serviceProvider;

  public AllEventsPresenter_Factory(
      MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails later
    // inside get().
    assert allEventsPresenterMembersInjector != null;
    this.allEventsPresenterMembersInjector = allEventsPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AllEventsPresenter get() {
    // The service is requested on each get(), so whether presenters share one instance depends on
    // the provider's scope.
    return MembersInjectors.injectMembers(
        allEventsPresenterMembersInjector, new AllEventsPresenter(serviceProvider.get()));
  }

  public static Factory<AllEventsPresenter> create(
      MembersInjector<AllEventsPresenter> allEventsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    return new AllEventsPresenter_Factory(allEventsPresenterMembersInjector, serviceProvider);
  }
}
