/*
 * Fills the presenter field of an AvailableDesksFragment from a provider. injectMembers refuses a
 * null fragment and calls the provider once per injection; whether that yields a new presenter
 * depends on the provider. injectPresenter makes the same assignment without the null check.
 */
package com.raltetix.buildingbrain.desk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableDesksFragment_MembersInjector implements MembersInjector<AvailableDesksFragment> {
  private final Provider<AvailableDesksPresenter> presenterProvider;

  public AvailableDesksFragment_MembersInjector(Provider<AvailableDesksPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AvailableDesksFragment> create(Provider<AvailableDesksPresenter> presenterProvider) {  
      return new AvailableDesksFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AvailableDesksFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AvailableDesksFragment instance, Provider<AvailableDesksPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
