/*
 * Dagger factory for RuleListPresenter. Each get() creates a new presenter and runs it through the
 * stored members injector.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RuleListPresenter_Factory implements Factory<RuleListPresenter> {
  private final MembersInjector<RuleListPresenter> ruleListPresenterMembersInjector;

  public RuleListPresenter_Factory(MembersInjector<RuleListPresenter> ruleListPresenterMembersInjector) {  
    // Checked only when assertions are enabled.
    assert ruleListPresenterMembersInjector != null;
    this.ruleListPresenterMembersInjector = ruleListPresenterMembersInjector;
  }

  @Override
  public RuleListPresenter get() {  
    // A new instance on every call, so two callers get separate presenters unless a scope wraps
    // this factory.
    return MembersInjectors.injectMembers(ruleListPresenterMembersInjector, new RuleListPresenter());
  }

  public static Factory<RuleListPresenter> create(MembersInjector<RuleListPresenter> ruleListPresenterMembersInjector) {  
      return new RuleListPresenter_Factory(ruleListPresenterMembersInjector);
  }

}
