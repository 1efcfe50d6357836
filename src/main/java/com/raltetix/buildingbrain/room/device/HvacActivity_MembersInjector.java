/*
 * Sets an HvacActivity's presenter field from its provider. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectPresenter writes the field with no such
 * check. The field is package-private, so this class must stay in the activity's package.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HvacActivity_MembersInjector implements MembersInjector<HvacActivity> {
  private final Provider<HvacPresenter> presenterProvider;
  public HvacActivity_MembersInjector(Provider<HvacPresenter> presenterProvider) {  
    // The assert checks only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HvacActivity> create(Provider<HvacPresenter> presenterProvider) {  
    return new HvacActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HvacActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HvacActivity instance, Provider<HvacPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
