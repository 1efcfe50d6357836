/*
 * Dagger MembersInjector that fills ExternalContactsDialog's injected presenter and adapter fields
 * from two providers. injectMembers sets both, presenter first, and rejects a null target with
 * NullPointerException; the static injectPresenter and injectAdapter each set one field. Every
 * assignment calls the provider's get(), so whether instances are shared depends on how the
 * provider is bound.
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExternalContactsDialog_MembersInjector implements MembersInjector<ExternalContactsDialog> {
  private final Provider<ExternalContactsPresenter> presenterProvider;
  private final Provider<ExternalContactsAdapter> adapterProvider;

  public ExternalContactsDialog_MembersInjector(
      Provider<ExternalContactsPresenter> presenterProvider,
      Provider<ExternalContactsAdapter> adapterProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider is stored
    // and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExternalContactsDialog> create(
      Provider<ExternalContactsPresenter> presenterProvider,
      Provider<ExternalContactsAdapter> adapterProvider) {
    return new ExternalContactsDialog_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExternalContactsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      ExternalContactsDialog instance, Provider<ExternalContactsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ExternalContactsDialog instance, Provider<ExternalContactsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
