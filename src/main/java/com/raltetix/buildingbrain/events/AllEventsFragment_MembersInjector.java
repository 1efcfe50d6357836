/*
 * Sets AllEventsFragment's presenter field from a provider and draws a new value on each call. The
 * instance method rejects a null target, while the static injectPresenter does not check.
 */
package com.raltetix.buildingbrain.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllEventsFragment_MembersInjector implements MembersInjector<AllEventsFragment> {
  private final Provider<AllEventsPresenter> presenterProvider;

  public AllEventsFragment_MembersInjector(Provider<AllEventsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AllEventsFragment> create(
      Provider<AllEventsPresenter> presenterProvider) {
    return new AllEventsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AllEventsFragment instance) {
    // Fails with a descriptive message rather than a bare NullPointerException at the assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment without the null check.
   */
  public static void injectPresenter(
      AllEventsFragment instance, Provider<AllEventsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
