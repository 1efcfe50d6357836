/*
 * Sets EnergyFragment's presenter field from a provider and takes a new value from that provider
 * on each call.
 */
package com.raltetix.buildingbrain.energy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnergyFragment_MembersInjector implements MembersInjector<EnergyFragment> {
  private final Provider<EnergyPresenter> presenterProvider;

  public EnergyFragment_MembersInjector(Provider<EnergyPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnergyFragment> create(Provider<EnergyPresenter> presenterProvider) {
    return new EnergyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EnergyFragment instance) {
    // A null instance fails with a descriptive message instead of a bare NullPointerException at
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance throws on the assignment.
   */
  public static void injectPresenter(EnergyFragment instance, Provider<EnergyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
