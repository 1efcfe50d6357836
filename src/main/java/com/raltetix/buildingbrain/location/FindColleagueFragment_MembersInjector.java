/*
 * Sets the presenter and ContactAdapter fields of a FindColleagueFragment from two providers.
 * injectMembers fills both fields in one call, while each static helper sets just one.
 */
package com.raltetix.buildingbrain.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindColleagueFragment_MembersInjector implements MembersInjector<FindColleagueFragment> {
  private final Provider<FindColleaguePresenter> presenterProvider;

  private final Provider<FindColleagueFragment.ContactAdapter> adapterProvider;

  public FindColleagueFragment_MembersInjector(
      Provider<FindColleaguePresenter> presenterProvider,
      Provider<FindColleagueFragment.ContactAdapter> adapterProvider) {
    // Assertions run only when enabled; otherwise a null provider fails later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<FindColleagueFragment> create(
      Provider<FindColleaguePresenter> presenterProvider,
      Provider<FindColleagueFragment.ContactAdapter> adapterProvider) {
    return new FindColleagueFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(FindColleagueFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the adapter, and each call asks the providers again, so what
    // comes back depends on how they are bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the adapter as it was, without checking the fragment for
   * null.
   */
  public static void injectPresenter(
      FindColleagueFragment instance, Provider<FindColleaguePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the adapter and leaves the presenter as it was, without checking the fragment for
   * null.
   */
  public static void injectAdapter(
      FindColleagueFragment instance, Provider<FindColleagueFragment.ContactAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
