/*
 * Dagger factory for LightsPresenter. Each get builds a new presenter with the no-argument
 * constructor and runs the stored members injector on it before returning it; create only wraps
 * the constructor with that injector.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LightsPresenter_Factory implements Factory<LightsPresenter> {
  private final MembersInjector<LightsPresenter> lightsPresenterMembersInjector;

  public LightsPresenter_Factory(
      MembersInjector<LightsPresenter> lightsPresenterMembersInjector) {
    assert lightsPresenterMembersInjector != null;
    this.lightsPresenterMembersInjector = lightsPresenterMembersInjector;
  }

  @Override
  public LightsPresenter get() {
    return MembersInjectors.injectMembers(
        lightsPresenterMembersInjector, new LightsPresenter());
  }

  public static Factory<LightsPresenter> create(
      MembersInjector<LightsPresenter> lightsPresenterMembersInjector) {
    return new LightsPresenter_Factory(lightsPresenterMembersInjector);
  }
}
