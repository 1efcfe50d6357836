/*
 * Supplies ContactActivity.DetailAdapter instances for Dagger. Each get call builds a new adapter
 * with its no-argument constructor. It then runs the stored members injector over that adapter, so
 * any injected fields are set before it is returned. The static create method wraps an injector in
 * a new factory.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactActivity$DetailAdapter_Factory implements Factory<ContactActivity.DetailAdapter> {
  private final MembersInjector<ContactActivity.DetailAdapter> detailAdapterMembersInjector;

  public ContactActivity$DetailAdapter_Factory(
      MembersInjector<ContactActivity.DetailAdapter> detailAdapterMembersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert detailAdapterMembersInjector != null;
    this.detailAdapterMembersInjector = detailAdapterMembersInjector;
  }

  @Override
  public ContactActivity.DetailAdapter get() {
    return MembersInjectors.injectMembers(
        detailAdapterMembersInjector, new ContactActivity.DetailAdapter());
  }

  public static Factory<ContactActivity.DetailAdapter> create(
      MembersInjector<ContactActivity.DetailAdapter> detailAdapterMembersInjector) {
    return new ContactActivity$DetailAdapter_Factory(detailAdapterMembersInjector);
  }
}
