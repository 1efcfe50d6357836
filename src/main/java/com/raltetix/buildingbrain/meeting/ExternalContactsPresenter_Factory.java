/*
 * Dagger factory for ExternalContactsPresenter. get takes a repository and preferences from their
 * providers, builds a new presenter, runs the members injector on it and returns it. create wires
 * the injector and both providers together.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExternalContactsPresenter_Factory implements Factory<ExternalContactsPresenter> {
  private final MembersInjector<ExternalContactsPresenter> externalContactsPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbPreferences> preferencesProvider;

  public ExternalContactsPresenter_Factory(
      MembersInjector<ExternalContactsPresenter> externalContactsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbPreferences> preferencesProvider) {
    // These null checks run only when Java assertions are enabled.
    assert externalContactsPresenterMembersInjector != null;
    this.externalContactsPresenterMembersInjector = externalContactsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ExternalContactsPresenter get() {
    // Both providers are asked on every call, even though the constructor stores neither value.
    return MembersInjectors.injectMembers(
        externalContactsPresenterMembersInjector,
        new ExternalContactsPresenter(repoProvider.get(), preferencesProvider.get()));
  }

  public static Factory<ExternalContactsPresenter> create(
      MembersInjector<ExternalContactsPresenter> externalContactsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbPreferences> preferencesProvider) {
    return new ExternalContactsPresenter_Factory(
        externalContactsPresenterMembersInjector, repoProvider, preferencesProvider);
  }
}
