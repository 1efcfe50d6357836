/*
 * Dagger factory for ContactAdapter. Each get call builds a new adapter and runs the stored
 * members injector over it before returning it. The static create method wraps a given injector in
 * a new factory.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ContactAdapter_Factory implements Factory<ContactAdapter> {
  private final MembersInjector<ContactAdapter> contactAdapterMembersInjector;

  public ContactAdapter_Factory(MembersInjector<ContactAdapter> contactAdapterMembersInjector) {
    // This check runs only when the JVM has assertions enabled.
    assert contactAdapterMembersInjector != null;
    this.contactAdapterMembersInjector = contactAdapterMembersInjector;
  }

  @Override
  public ContactAdapter get() {
    return MembersInjectors.injectMembers(
        contactAdapterMembersInjector, new ContactAdapter());
  }

  public static Factory<ContactAdapter> create(
      MembersInjector<ContactAdapter> contactAdapterMembersInjector) {
    return new ContactAdapter_Factory(contactAdapterMembersInjector);
  }
}
