/*
 * Gives Dagger a new AvailableSpacesPresenter on each get(). It pulls a BbService and a Context
 * from their providers, passes them to the constructor, then runs the members injector over the
 * new object before returning it. create is a static shortcut that builds the factory from the
 * same three dependencies.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvailableSpacesPresenter_Factory implements Factory<AvailableSpacesPresenter> {
  private final MembersInjector<AvailableSpacesPresenter> availableSpacesPresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;
  
  public AvailableSpacesPresenter_Factory(MembersInjector<AvailableSpacesPresenter> availableSpacesPresenterMembersInjector, Provider<BbService> serviceProvider, Provider<Context> contextProvider) {  
    // Each null check is an assert, so it takes effect only when assertions are enabled.
    assert availableSpacesPresenterMembersInjector != null;
    this.availableSpacesPresenterMembersInjector = availableSpacesPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvailableSpacesPresenter get() {  
    // The providers are queried on each call, so each presenter gets whatever instances they hand
    // out at that moment.
    return MembersInjectors.injectMembers(
        availableSpacesPresenterMembersInjector, new AvailableSpacesPresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<AvailableSpacesPresenter> create(MembersInjector<AvailableSpacesPresenter> availableSpacesPresenterMembersInjector, Provider<BbService> serviceProvider, Provider<Context> contextProvider) {    
    return new AvailableSpacesPresenter_Factory(availableSpacesPresenterMembersInjector, serviceProvider, contextProvider);
  }
}
