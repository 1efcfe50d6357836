/*
 * Dagger factory that builds a RuleDialogPresenter on every get() call with the no-argument
 * constructor. It then passes the new object through the given members injector before returning
 * it.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RuleDialogPresenter_Factory implements Factory<RuleDialogPresenter> {
  private final MembersInjector<RuleDialogPresenter> ruleDialogPresenterMembersInjector;

  public RuleDialogPresenter_Factory(MembersInjector<RuleDialogPresenter> ruleDialogPresenterMembersInjector) {  
    // Checked only when assertions are enabled.
    assert ruleDialogPresenterMembersInjector != null;
    this.ruleDialogPresenterMembersInjector = ruleDialogPresenterMembersInjector;
  }

  @Override
  public RuleDialogPresenter get() {  
    // Each call returns a new presenter instance. Any sharing has to come from the scope around
    // this factory.
    return MembersInjectors.injectMembers(ruleDialogPresenterMembersInjector, new RuleDialogPresenter());
  }

  public static Factory<RuleDialogPresenter> create(MembersInjector<RuleDialogPresenter> ruleDialogPresenterMembersInjector) {  
      return new RuleDialogPresenter_Factory(ruleDialogPresenterMembersInjector);
  }

}
