/*
 * Fills the activity's injected presenter field with a value taken from the Dagger Provider. Every
 * injectMembers call asks the provider again, so whether the instance is shared depends on that
 * provider.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleDialogActivity_MembersInjector implements MembersInjector<RuleDialogActivity> {
  private final Provider<RuleDialogPresenter> presenterProvider;

  public RuleDialogActivity_MembersInjector(Provider<RuleDialogPresenter> presenterProvider) {  
    // This check only runs when Java assertions are enabled. Otherwise a null provider fails
    // later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RuleDialogActivity instance) {
    // A null activity is rejected with an explicit message, rather than failing on the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RuleDialogActivity> create(Provider<RuleDialogPresenter> presenterProvider) {  
      return new RuleDialogActivity_MembersInjector(presenterProvider);
  }

  /**
   * This static form does the same assignment but has no null check on the instance.
   */
  public static void injectPresenter(RuleDialogActivity instance, Provider<RuleDialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

}
