/*
 * Builds CompanyPresenter objects. Each get() constructs one with a repo from the provider, then
 * applies the members injector before returning it, and create is a static shortcut to the
 * constructor.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompanyPresenter_Factory implements Factory<CompanyPresenter> {
  private final MembersInjector<CompanyPresenter> companyPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;

  public CompanyPresenter_Factory(
      MembersInjector<CompanyPresenter> companyPresenterMembersInjector,
      Provider<BbRepo> repoProvider) {
    // These asserts check for null only when assertions are enabled.
    assert companyPresenterMembersInjector != null;
    this.companyPresenterMembersInjector = companyPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public CompanyPresenter get() {
    // The presenter is fully constructed before member injection, so injected fields are unset
    // during its constructor.
    return MembersInjectors.injectMembers(
        companyPresenterMembersInjector, new CompanyPresenter(repoProvider.get()));
  }

  public static Factory<CompanyPresenter> create(
      MembersInjector<CompanyPresenter> companyPresenterMembersInjector,
      Provider<BbRepo> repoProvider) {
    return new CompanyPresenter_Factory(companyPresenterMembersInjector, repoProvider);
  }
}
