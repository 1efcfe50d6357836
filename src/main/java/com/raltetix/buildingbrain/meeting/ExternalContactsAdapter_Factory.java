/*
 * Dagger factory for ExternalContactsAdapter. get builds an adapter with its no-argument
 * constructor, passes it through the members injector and returns it; create wraps the injector in
 * a factory.
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExternalContactsAdapter_Factory implements Factory<ExternalContactsAdapter> {
  private final MembersInjector<ExternalContactsAdapter> externalContactsAdapterMembersInjector;

  public ExternalContactsAdapter_Factory(
      MembersInjector<ExternalContactsAdapter> externalContactsAdapterMembersInjector) {
    assert externalContactsAdapterMembersInjector != null;
    this.externalContactsAdapterMembersInjector = externalContactsAdapterMembersInjector;
  }

  @Override
  public ExternalContactsAdapter get() {
    // Each call returns a new adapter.
    return MembersInjectors.injectMembers(
        externalContactsAdapterMembersInjector, new ExternalContactsAdapter());
  }

  public static Factory<ExternalContactsAdapter> create(
      MembersInjector<ExternalContactsAdapter> externalContactsAdapterMembersInjector) {
    return new ExternalContactsAdapter_Factory(externalContactsAdapterMembersInjector);
  }
}
