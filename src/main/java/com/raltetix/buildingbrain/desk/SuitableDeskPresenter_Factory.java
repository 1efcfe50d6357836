/*
 * Builds a SuitableDeskPresenter each time get() is called. It takes a fresh BbRepo and Context
 * from the stored providers, passes them to the constructor, and then runs the members injector
 * over the new object. Because the providers are kept rather than their values, every call asks
 * them again.
 */
package com.raltetix.buildingbrain.desk;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuitableDeskPresenter_Factory implements Factory<SuitableDeskPresenter> {
  private final MembersInjector<SuitableDeskPresenter> suitableDeskPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public SuitableDeskPresenter_Factory(
      MembersInjector<SuitableDeskPresenter> suitableDeskPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when JVM assertions are enabled, so a null argument can otherwise be
    // stored here and fail later inside get().
    assert suitableDeskPresenterMembersInjector != null;
    this.suitableDeskPresenterMembersInjector = suitableDeskPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SuitableDeskPresenter get() {
    // Constructor arguments are resolved first, then field injection runs on the built presenter,
    // and that same presenter is returned.
    return MembersInjectors.injectMembers(
        suitableDeskPresenterMembersInjector,
        new SuitableDeskPresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<SuitableDeskPresenter> create(
      MembersInjector<SuitableDeskPresenter> suitableDeskPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new SuitableDeskPresenter_Factory(
        suitableDeskPresenterMembersInjector, repoProvider, contextProvider);
  }
}
