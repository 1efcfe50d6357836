/*
 * Builds a FindColleagueFragment.ContactAdapter on each get() from a provided Context, then runs
 * the members injector on it before returning. ContactAdapter has to be a static nested class for
 * this, because the factory calls its constructor without an enclosing fragment instance.
 */
package com.raltetix.buildingbrain.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindColleagueFragment$ContactAdapter_Factory
    implements Factory<FindColleagueFragment.ContactAdapter> {
  private final MembersInjector<FindColleagueFragment.ContactAdapter> contactAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public FindColleagueFragment$ContactAdapter_Factory(
      MembersInjector<FindColleagueFragment.ContactAdapter> contactAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // The asserts check the dependencies only when Java assertions are enabled.
    assert contactAdapterMembersInjector != null;
    this.contactAdapterMembersInjector = contactAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public FindColleagueFragment.ContactAdapter get() {
    return MembersInjectors.injectMembers(
        contactAdapterMembersInjector, new FindColleagueFragment.ContactAdapter(contextProvider.get()));
  }

  public static Factory<FindColleagueFragment.ContactAdapter> create(
      MembersInjector<FindColleagueFragment.ContactAdapter> contactAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new FindColleagueFragment$ContactAdapter_Factory(contactAdapterMembersInjector, contextProvider);
  }
}
