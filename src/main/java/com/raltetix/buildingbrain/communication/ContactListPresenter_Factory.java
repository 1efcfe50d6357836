/*
 * Dagger factory for ContactListPresenter. It holds a members injector and providers for BbRepo
 * and BbService. Each get call asks both providers for an instance, passes them to the
 * constructor, then runs the injector over the new presenter. This class keeps no instance, so
 * every get builds a fresh presenter.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactListPresenter_Factory implements Factory<ContactListPresenter> {
  private final MembersInjector<ContactListPresenter> contactListPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<BbService> serviceProvider;

  public ContactListPresenter_Factory(
      MembersInjector<ContactListPresenter> contactListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    // These checks run only when assertions are enabled.
    assert contactListPresenterMembersInjector != null;
    this.contactListPresenterMembersInjector = contactListPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ContactListPresenter get() {
    // The constructor runs before member injection, so member-injected fields are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        contactListPresenterMembersInjector,
        new ContactListPresenter(repoProvider.get(), serviceProvider.get()));
  }

  public static Factory<ContactListPresenter> create(
      MembersInjector<ContactListPresenter> contactListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider) {
    return new ContactListPresenter_Factory(
        contactListPresenterMembersInjector, repoProvider, serviceProvider);
  }
}
