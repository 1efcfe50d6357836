/*
 * Creates an EnergyPresenter with its no-argument constructor on every get(), runs the members
 * injector over it and returns it; create() is only a static shorthand for the constructor.
 */
package com.raltetix.buildingbrain.energy;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EnergyPresenter_Factory implements Factory<EnergyPresenter> {
  private final MembersInjector<EnergyPresenter> energyPresenterMembersInjector;

  public EnergyPresenter_Factory(MembersInjector<EnergyPresenter> energyPresenterMembersInjector) {
    // This is checked only when assertions are enabled.
    assert energyPresenterMembersInjector != null;
    this.energyPresenterMembersInjector = energyPresenterMembersInjector;
  }

  @Override
  public EnergyPresenter get() {
    return MembersInjectors.injectMembers(
        energyPresenterMembersInjector, new EnergyPresenter());
  }

  public static Factory<EnergyPresenter> create(
      MembersInjector<EnergyPresenter> energyPresenterMembersInjector) {
    return new EnergyPresenter_Factory(energyPresenterMembersInjector);
  }
}
