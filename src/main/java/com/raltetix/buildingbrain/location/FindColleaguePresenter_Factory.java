/*
 * Dagger factory for FindColleaguePresenter. Each get call takes a repository and a context from
 * their providers, calls the constructor, runs the members injector on the new instance and
 * returns it. create is the static entry point that wires the injector and both providers
 * together.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindColleaguePresenter_Factory implements Factory<FindColleaguePresenter> {
  private final MembersInjector<FindColleaguePresenter> findColleaguePresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public FindColleaguePresenter_Factory(
      MembersInjector<FindColleaguePresenter> findColleaguePresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert findColleaguePresenterMembersInjector != null;
    this.findColleaguePresenterMembersInjector = findColleaguePresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FindColleaguePresenter get() {
    // Builds a new presenter and asks both providers again on every call.
    return MembersInjectors.injectMembers(
        findColleaguePresenterMembersInjector,
        new FindColleaguePresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<FindColleaguePresenter> create(
      MembersInjector<FindColleaguePresenter> findColleaguePresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new FindColleaguePresenter_Factory(
        findColleaguePresenterMembersInjector, repoProvider, contextProvider);
  }
}
