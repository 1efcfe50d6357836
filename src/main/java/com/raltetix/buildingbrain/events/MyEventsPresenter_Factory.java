package com.raltetix.buildingbrain.events;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for MyEventsPresenter: get builds a new presenter with the BbService the provider
 * supplies, then passes it through the members injector before returning it. Every call creates a
 * new presenter, unless a scope that wraps this factory caches one.
 */
public final class MyEventsPresenter_Factory implements Factory<MyEventsPresenter> {
  private final MembersInjector<MyEventsPresenter> myEventsPresenterMembersInjector;

  private final Provider<BbService> serviceProvider;

  public MyEventsPresenter_Factory(
      MembersInjector<MyEventsPresenter> myEventsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    assert myEventsPresenterMembersInjector != null;
    this.myEventsPresenterMembersInjector = myEventsPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyEventsPresenter get() {
    // Constructor injection happens first, then field and method injection on the finished
    // instance.
    return MembersInjectors.injectMembers(
        myEventsPresenterMembersInjector, new MyEventsPresenter(serviceProvider.get()));
  }

  public static Factory<MyEventsPresenter> create(
      MembersInjector<MyEventsPresenter> myEventsPresenterMembersInjector,
      Provider<BbService> serviceProvider) {
    return new MyEventsPresenter_Factory(myEventsPresenterMembersInjector, serviceProvider);
  }
}
