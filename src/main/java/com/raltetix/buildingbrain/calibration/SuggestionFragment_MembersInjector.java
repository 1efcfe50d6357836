/*
 * Dagger MembersInjector that fills SuggestionFragment's presenter field from a Provider.
 * injectMembers rejects a null fragment with a NullPointerException, while the static
 * injectPresenter sets the field without that check.
 */
package com.raltetix.buildingbrain.calibration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionFragment_MembersInjector
    implements MembersInjector<SuggestionFragment> {
  private final Provider<SuggestionPresenter> presenterProvider;

  public SuggestionFragment_MembersInjector(Provider<SuggestionPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuggestionFragment> create(
      Provider<SuggestionPresenter> presenterProvider) {
    return new SuggestionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuggestionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SuggestionFragment instance, Provider<SuggestionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
