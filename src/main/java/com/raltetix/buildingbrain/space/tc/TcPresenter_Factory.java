/*
 * Builds TcPresenter instances for Dagger. get() draws a BbService and a Context from their
 * providers, calls the constructor, then runs the members injector over the new object before
 * returning it. create() is a static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.space.tc;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TcPresenter_Factory implements Factory<TcPresenter> {
  private final MembersInjector<TcPresenter> tcPresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public TcPresenter_Factory(
      MembersInjector<TcPresenter> tcPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    // These are Java assert statements, which are skipped unless assertions are enabled, so a null
    // provider would otherwise only fail once get() calls it.
    assert tcPresenterMembersInjector != null;
    this.tcPresenterMembersInjector = tcPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TcPresenter get() {
    // Every call builds a new presenter, because nothing is cached here.
    return MembersInjectors.injectMembers(
        tcPresenterMembersInjector,
        new TcPresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<TcPresenter> create(
      MembersInjector<TcPresenter> tcPresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    return new TcPresenter_Factory(tcPresenterMembersInjector, serviceProvider, contextProvider);
  }
}
