/*
 * Creates a new ColleagueLocationPresenter on every get(). It pulls a repository and a context
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the result before returning it. create() only wraps the constructor.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ColleagueLocationPresenter_Factory implements Factory<ColleagueLocationPresenter> {
  private final MembersInjector<ColleagueLocationPresenter>
      colleagueLocationPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public ColleagueLocationPresenter_Factory(
      MembersInjector<ColleagueLocationPresenter> colleagueLocationPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These asserts are skipped unless Java assertions are enabled, so a null provider would only
    // fail when get() runs.
    assert colleagueLocationPresenterMembersInjector != null;
    this.colleagueLocationPresenterMembersInjector = colleagueLocationPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColleagueLocationPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected into.
    return MembersInjectors.injectMembers(
        colleagueLocationPresenterMembersInjector,
        new ColleagueLocationPresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<ColleagueLocationPresenter> create(
      MembersInjector<ColleagueLocationPresenter> colleagueLocationPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new ColleagueLocationPresenter_Factory(
        colleagueLocationPresenterMembersInjector, repoProvider, contextProvider);
  }
}
