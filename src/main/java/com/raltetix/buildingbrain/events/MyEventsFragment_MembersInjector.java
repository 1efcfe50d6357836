/*
 * Dagger MembersInjector that sets MyEventsFragment's presenter field from a Provider, so each
 * injection gets whatever instance that provider returns.
 */
package com.raltetix.buildingbrain.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyEventsFragment_MembersInjector
    implements MembersInjector<MyEventsFragment> {
  private final Provider<MyEventsPresenter> presenterProvider;

  public MyEventsFragment_MembersInjector(Provider<MyEventsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyEventsFragment> create(
      Provider<MyEventsPresenter> presenterProvider) {
    return new MyEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyEventsFragment instance) {
    // The null check applies only here; the static injectPresenter below writes to the instance
    // without checking it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyEventsFragment instance, Provider<MyEventsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
