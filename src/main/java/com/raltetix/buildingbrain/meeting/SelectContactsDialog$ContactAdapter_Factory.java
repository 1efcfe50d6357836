/*
 * Dagger Factory for SelectContactsDialog.ContactAdapter: each get() builds a new adapter with its
 * no-argument constructor and passes it through the given MembersInjector, which hands back the
 * same instance after filling any injected fields; create is the static way to build the factory.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.meeting.SelectContactsDialog.ContactAdapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SelectContactsDialog$ContactAdapter_Factory implements Factory<ContactAdapter> {
  private final MembersInjector<ContactAdapter> contactAdapterMembersInjector;

  public SelectContactsDialog$ContactAdapter_Factory(MembersInjector<ContactAdapter> contactAdapterMembersInjector) {
    assert contactAdapterMembersInjector != null;
    this.contactAdapterMembersInjector = contactAdapterMembersInjector;
  }

  @Override
  public ContactAdapter get() {
    return MembersInjectors.injectMembers(contactAdapterMembersInjector, new ContactAdapter());
  }

  public static Factory<ContactAdapter> create(MembersInjector<ContactAdapter> contactAdapterMembersInjector) {
    return new SelectContactsDialog$ContactAdapter_Factory(contactAdapterMembersInjector);
  }
}
