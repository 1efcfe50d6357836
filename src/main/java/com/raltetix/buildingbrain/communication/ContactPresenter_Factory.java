/*
 * Dagger factory for ContactPresenter. It holds a members injector and providers for the
 * application Context and BbRepo. Each get call obtains both values, constructs a new presenter
 * with them, then runs the injector over it. The static create method bundles the three
 * dependencies into a new factory.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  private final MembersInjector<ContactPresenter> contactPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BbRepo> repoProvider;

  public ContactPresenter_Factory(
      MembersInjector<ContactPresenter> contactPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider) {
    assert contactPresenterMembersInjector != null;
    this.contactPresenterMembersInjector = contactPresenterMembersInjector;
    // These checks run only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public ContactPresenter get() {
    // Member injection runs after the constructor, so anything injected that way is not available
    // inside the constructor.
    return MembersInjectors.injectMembers(
        contactPresenterMembersInjector,
        new ContactPresenter(contextProvider.get(), repoProvider.get()));
  }

  public static Factory<ContactPresenter> create(
      MembersInjector<ContactPresenter> contactPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider) {
    return new ContactPresenter_Factory(
        contactPresenterMembersInjector, contextProvider, repoProvider);
  }
}
