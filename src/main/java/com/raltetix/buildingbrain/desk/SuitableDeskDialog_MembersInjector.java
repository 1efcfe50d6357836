/*
 * Fills the presenter field of a SuitableDeskDialog with a value from the stored provider. The
 * field is package-private, so this class can assign it directly.
 */
package com.raltetix.buildingbrain.desk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuitableDeskDialog_MembersInjector
    implements MembersInjector<SuitableDeskDialog> {
  private final Provider<SuitableDeskPresenter> presenterProvider;

  public SuitableDeskDialog_MembersInjector(Provider<SuitableDeskPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SuitableDeskDialog> create(
      Provider<SuitableDeskPresenter> presenterProvider) {
    return new SuitableDeskDialog_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SuitableDeskDialog instance) {
    // A null target fails at once with a NullPointerException; the static injectPresenter below
    // does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SuitableDeskDialog instance, Provider<SuitableDeskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
