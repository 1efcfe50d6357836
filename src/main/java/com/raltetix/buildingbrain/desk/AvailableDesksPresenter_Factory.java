/*
 * Supplies AvailableDesksPresenter instances. Each get() builds a new presenter from the service
 * and context providers, then passes it through the members injector before returning it. create
 * and the constructor take the same three dependencies, and the asserts reject null ones only when
 * assertions are enabled.
 */
package com.raltetix.buildingbrain.desk;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvailableDesksPresenter_Factory implements Factory<AvailableDesksPresenter> {
  private final MembersInjector<AvailableDesksPresenter> availableDesksPresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public AvailableDesksPresenter_Factory(
      MembersInjector<AvailableDesksPresenter> availableDesksPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    assert availableDesksPresenterMembersInjector != null;
    this.availableDesksPresenterMembersInjector = availableDesksPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailableDesksPresenter get() {  
    // Constructor arguments come first, then injection on the finished object, so the injected
    // members see a fully constructed presenter.
    return MembersInjectors.injectMembers(
        availableDesksPresenterMembersInjector,
        new AvailableDesksPresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<AvailableDesksPresenter> create(
      MembersInjector<AvailableDesksPresenter> availableDesksPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    return new AvailableDesksPresenter_Factory(
        availableDesksPresenterMembersInjector, serviceProvider, contextProvider);
  }
}
