/*
 * Dagger MembersInjector that gives SelectContactsDialog its presenter and ContactAdapter.
 * injectMembers throws NullPointerException for a null dialog, then assigns the presenter and the
 * adapter from their providers; injectPresenter and injectContactAdapter are static single-field
 * versions of the same assignments, each pulling a value through the provider's get().
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectContactsDialog_MembersInjector implements MembersInjector<SelectContactsDialog> {
  private final Provider<SelectContactsPresenter> presenterProvider;
  private final Provider<SelectContactsDialog.ContactAdapter> contactAdapterProvider;

  public SelectContactsDialog_MembersInjector(
      Provider<SelectContactsPresenter> presenterProvider,
      Provider<SelectContactsDialog.ContactAdapter> contactAdapterProvider) {
    // Null providers are caught here only when assertions are enabled; otherwise the first get()
    // on them fails.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contactAdapterProvider != null;
    this.contactAdapterProvider = contactAdapterProvider;
  }

  public static MembersInjector<SelectContactsDialog> create(
      Provider<SelectContactsPresenter> presenterProvider,
      Provider<SelectContactsDialog.ContactAdapter> contactAdapterProvider) {
    return new SelectContactsDialog_MembersInjector(presenterProvider, contactAdapterProvider);
  }

  @Override
  public void injectMembers(SelectContactsDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.contactAdapter = contactAdapterProvider.get();
  }

  public static void injectPresenter(
      SelectContactsDialog instance, Provider<SelectContactsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContactAdapter(
      SelectContactsDialog instance, Provider<SelectContactsDialog.ContactAdapter> contactAdapterProvider) {
    instance.contactAdapter = contactAdapterProvider.get();
  }
}
