/*
 * Builds SpaceParamsPresenter instances for Dagger. Each get() constructs a presenter from the
 * repository and context providers, then runs the members injector over it before returning it. A
 * new presenter is created on every call, and any sharing depends on how the callers are scoped.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpaceParamsPresenter_Factory implements Factory<SpaceParamsPresenter> {
  private final MembersInjector<SpaceParamsPresenter> spaceParamsPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<Context> contextProvider;

  public SpaceParamsPresenter_Factory(
      MembersInjector<SpaceParamsPresenter> spaceParamsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // Each assert runs only when Java assertions are enabled, so a null dependency may otherwise
    // surface first in get().
    assert spaceParamsPresenterMembersInjector != null;
    this.spaceParamsPresenterMembersInjector = spaceParamsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpaceParamsPresenter get() {
    // Constructor arguments come first; the members injector then sets any injectable fields on
    // the finished object.
    return MembersInjectors.injectMembers(
        spaceParamsPresenterMembersInjector,
        new SpaceParamsPresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<SpaceParamsPresenter> create(
      MembersInjector<SpaceParamsPresenter> spaceParamsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new SpaceParamsPresenter_Factory(
        spaceParamsPresenterMembersInjector,
        repoProvider,
        contextProvider);
  }
}
