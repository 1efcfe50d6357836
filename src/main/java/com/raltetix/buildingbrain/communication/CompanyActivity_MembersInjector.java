/*
 * Fills CompanyActivity's package-visible presenter field from a provider. injectMembers rejects a
 * null activity with a NullPointerException. The static injectPresenter writes the same field
 * without that check.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyActivity_MembersInjector
    implements MembersInjector<CompanyActivity> {
  private final Provider<CompanyPresenter> presenterProvider;

  public CompanyActivity_MembersInjector(Provider<CompanyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompanyActivity> create(
      Provider<CompanyPresenter> presenterProvider) {
    return new CompanyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CompanyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a fresh value from the provider; whether that is a new presenter
    // depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CompanyActivity instance, Provider<CompanyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
