/*
 * Supplies DeskAdapter instances for dependency injection. Each get() call builds a new adapter
 * with its no-argument constructor, then runs the stored members injector on it before returning
 * it.
 */
package com.raltetix.buildingbrain.desk;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeskAdapter_Factory implements Factory<DeskAdapter> {
  private final MembersInjector<DeskAdapter> deskAdapterMembersInjector;

  public DeskAdapter_Factory(MembersInjector<DeskAdapter> deskAdapterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert deskAdapterMembersInjector != null;
    this.deskAdapterMembersInjector = deskAdapterMembersInjector;
  }

  @Override
  public DeskAdapter get() {
    return MembersInjectors.injectMembers(
        deskAdapterMembersInjector, new DeskAdapter());
  }

  public static Factory<DeskAdapter> create(MembersInjector<DeskAdapter> deskAdapterMembersInjector) {
    return new DeskAdapter_Factory(deskAdapterMembersInjector);
  }
}
