/*
 * Keeps providers for the presenter and the adapter. injectMembers fills both fields of a fragment
 * that was created elsewhere, and the two static methods each fill one field from a provider the
 * caller passes in.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter and adapter fields of the contact list; the fragment itself is not built by
 * Dagger.
 */
public final class ContactListFragment_MembersInjector implements MembersInjector<ContactListFragment> {
  private final Provider<ContactListPresenter> presenterProvider;

  private final Provider<ContactAdapter> adapterProvider;

  public ContactListFragment_MembersInjector(Provider<ContactListPresenter> presenterProvider, Provider<ContactAdapter> adapterProvider) {
    // The assert is skipped when assertions are off; a null provider then fails only when
    // injectMembers calls get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContactListFragment> create(Provider<ContactListPresenter> presenterProvider, Provider<ContactAdapter> adapterProvider) {
    return new ContactListFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContactListFragment instance) {
    // The null check runs before any provider is used, so a bad call creates no presenter or
    // adapter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ContactListFragment calls this from every onCreateView, so a new view receives whatever the
    // providers return at that moment.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ContactListFragment instance, Provider<ContactListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(ContactListFragment instance, Provider<ContactAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
