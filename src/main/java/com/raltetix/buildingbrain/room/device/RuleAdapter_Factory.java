/*
 * Dagger factory for RuleAdapter. Each get builds a new adapter with the no-argument constructor
 * and runs the stored members injector on it before returning it; create only wraps the
 * constructor.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RuleAdapter_Factory implements Factory<RuleAdapter> {
  private final MembersInjector<RuleAdapter> ruleAdapterMembersInjector;

  public RuleAdapter_Factory(MembersInjector<RuleAdapter> ruleAdapterMembersInjector) {
    assert ruleAdapterMembersInjector != null;
    this.ruleAdapterMembersInjector = ruleAdapterMembersInjector;
  }

  @Override
  public RuleAdapter get() {
    return MembersInjectors.injectMembers(
        ruleAdapterMembersInjector, new RuleAdapter());
  }

  public static Factory<RuleAdapter> create(
      MembersInjector<RuleAdapter> ruleAdapterMembersInjector) {
    return new RuleAdapter_Factory(ruleAdapterMembersInjector);
  }
}
