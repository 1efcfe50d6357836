/*
 * Keeps one provider for the presenter and one for the detail adapter. injectMembers fills both
 * fields of an existing ContactActivity from those providers. The static injectPresenter and
 * injectAdapter each fill a single field from a provider the caller passes in.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and detail adapter fields of a contact screen the system has created.
 */
public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ContactPresenter> presenterProvider;

  private final Provider<ContactActivity.DetailAdapter> adapterProvider;

  public ContactActivity_MembersInjector(Provider<ContactPresenter> presenterProvider, Provider<ContactActivity.DetailAdapter> adapterProvider) {
    // An assert only runs when assertions are enabled; with them off, a null provider is stored
    // and fails at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContactActivity> create(Provider<ContactPresenter> presenterProvider, Provider<ContactActivity.DetailAdapter> adapterProvider) {
    return new ContactActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // A null screen fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether two screens share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ContactActivity instance, Provider<ContactPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ContactActivity instance, Provider<ContactActivity.DetailAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
