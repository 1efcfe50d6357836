/*
 * Sets an ActualPositionActivity's presenter field from its provider. injectMembers first rejects
 * a null activity, while the static injectPresenter skips that check. Each call takes a new value
 * from the provider, and the field must stay non-private for these direct writes.
 */
package com.raltetix.buildingbrain.calibration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActualPositionActivity_MembersInjector implements MembersInjector<ActualPositionActivity> {
  private final Provider<ActualPositionPresenter> presenterProvider;

  public ActualPositionActivity_MembersInjector(Provider<ActualPositionPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ActualPositionActivity> create(Provider<ActualPositionPresenter> presenterProvider) {  
      return new ActualPositionActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActualPositionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ActualPositionActivity instance, Provider<ActualPositionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
