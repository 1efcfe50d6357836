/*
 * Supplies MyDesksPresenter instances for dependency injection. Each get() call takes a BbRepo and
 * a BbService from their providers, passes them to the constructor, then runs the members injector
 * on the new presenter. The providers decide whether those dependencies are shared or created
 * fresh on each call.
 */
package com.raltetix.buildingbrain.desk;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyDesksPresenter_Factory implements Factory<MyDesksPresenter> {
  private final MembersInjector<MyDesksPresenter> myDesksPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<BbService> serviceProvider;

  public MyDesksPresenter_Factory(
      MembersInjector<MyDesksPresenter> myDesksPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    // These null checks run only when Java assertions are enabled.
    assert myDesksPresenterMembersInjector != null;
    this.myDesksPresenterMembersInjector = myDesksPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyDesksPresenter get() {
    return MembersInjectors.injectMembers(
        myDesksPresenterMembersInjector,
        new MyDesksPresenter(repoProvider.get(), serviceProvider.get()));
  }

  /**
   * Static entry point that wraps the three arguments in a new factory.
   */
  public static Factory<MyDesksPresenter> create(
      MembersInjector<MyDesksPresenter> myDesksPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    return new MyDesksPresenter_Factory(
        myDesksPresenterMembersInjector, repoProvider, serviceProvider);
  }
}
