/*
 * Fills the presenter field of a TcActivity from a Provider of TcPresenter. The instance method
 * rejects a null activity first, while the static helper assigns the field directly.
 */
package com.raltetix.buildingbrain.space.tc;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TcActivity_MembersInjector implements MembersInjector<TcActivity> {
  private final Provider<TcPresenter> presenterProvider;

  public TcActivity_MembersInjector(Provider<TcPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TcActivity> create(Provider<TcPresenter> presenterProvider) {
    return new TcActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TcActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether activities share one presenter depends
    // on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TcActivity instance, Provider<TcPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
