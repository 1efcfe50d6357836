/*
 * Dagger members injector for LightsActivity. It takes a LightsPresenter from the provider and
 * assigns it to the activity's presenter field, which must stay non-private for this same-package
 * assignment to compile.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LightsActivity_MembersInjector
    implements MembersInjector<LightsActivity> {
  private final Provider<LightsPresenter> presenterProvider;

  public LightsActivity_MembersInjector(Provider<LightsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LightsActivity> create(
      Provider<LightsPresenter> presenterProvider) {
    return new LightsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LightsActivity instance) {
    if (instance == null) {
      // A null target is rejected with NullPointerException before the provider is asked for
      // anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      LightsActivity instance, Provider<LightsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
