/*
 * Dagger factory for ProfilePresenter. Each get call builds a new presenter from the BbService and
 * Context the providers hand out at that moment. It then runs the members injector on that
 * presenter, so field injection is complete before the instance is returned. create is a static
 * shortcut to the constructor.
 */
package com.raltetix.buildingbrain.profile;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, at get.
    assert profilePresenterMembersInjector != null;
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfilePresenter get() {
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    return new ProfilePresenter_Factory(
        profilePresenterMembersInjector, serviceProvider, contextProvider);
  }
}
