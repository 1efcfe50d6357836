/*
 * Dagger factory for HvacPresenter. Each get builds a new presenter with the no-argument
 * constructor and passes it through the stored members injector, which fills any injected fields
 * before it is returned; create only wraps the constructor.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HvacPresenter_Factory implements Factory<HvacPresenter> {
  private final MembersInjector<HvacPresenter> hvacPresenterMembersInjector;

  public HvacPresenter_Factory(MembersInjector<HvacPresenter> hvacPresenterMembersInjector) {
    assert hvacPresenterMembersInjector != null;
    this.hvacPresenterMembersInjector = hvacPresenterMembersInjector;
  }

  @Override
  public HvacPresenter get() {
    return MembersInjectors.injectMembers(
        hvacPresenterMembersInjector, new HvacPresenter());
  }

  public static Factory<HvacPresenter> create(
      MembersInjector<HvacPresenter> hvacPresenterMembersInjector) {
    return new HvacPresenter_Factory(hvacPresenterMembersInjector);
  }
}
