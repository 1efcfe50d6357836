/*
 * Dagger factory that creates a chat adapter with its no-argument constructor and then runs the
 * adapter's members injector on it. Each call to get() returns a new adapter, and a null injector
 * is rejected only by an assert, which runs only when assertions are enabled.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecentFragment$ChatAdapter_Factory implements Factory<RecentFragment.ChatAdapter> {  
  private final MembersInjector<RecentFragment.ChatAdapter> chatAdapterMembersInjector;

  public RecentFragment$ChatAdapter_Factory(MembersInjector<RecentFragment.ChatAdapter> chatAdapterMembersInjector) {  
    assert chatAdapterMembersInjector != null;
    this.chatAdapterMembersInjector = chatAdapterMembersInjector;
  }

  @Override
  public RecentFragment.ChatAdapter get() {  
    return MembersInjectors.injectMembers(chatAdapterMembersInjector, new RecentFragment.ChatAdapter());
  }

  public static Factory<RecentFragment.ChatAdapter> create(MembersInjector<RecentFragment.ChatAdapter> chatAdapterMembersInjector) {  
      return new RecentFragment$ChatAdapter_Factory(chatAdapterMembersInjector);
  }
}
