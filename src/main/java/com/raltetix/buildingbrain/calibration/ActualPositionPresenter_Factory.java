/*
 * Dagger Factory that builds ActualPositionPresenter. get pulls a BbRepo and a BbService from
 * their providers, passes them to the @Inject constructor, then runs the members injector over the
 * new instance before returning it. create is a static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.calibration;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActualPositionPresenter_Factory implements Factory<ActualPositionPresenter> {
  private final MembersInjector<ActualPositionPresenter> actualPositionPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbService> serviceProvider;

  public ActualPositionPresenter_Factory(
      MembersInjector<ActualPositionPresenter> actualPositionPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails when get calls it.
    assert actualPositionPresenterMembersInjector != null;
    this.actualPositionPresenterMembersInjector = actualPositionPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ActualPositionPresenter get() {
    // Each get asks the providers again, so whether instances are shared depends on the providers'
    // scoping, not on this factory.
    return MembersInjectors.injectMembers(
        actualPositionPresenterMembersInjector,
        new ActualPositionPresenter(repoProvider.get(), serviceProvider.get()));
  }

  public static Factory<ActualPositionPresenter> create(
      MembersInjector<ActualPositionPresenter> actualPositionPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    return new ActualPositionPresenter_Factory(
        actualPositionPresenterMembersInjector, repoProvider, serviceProvider);
  }
}
