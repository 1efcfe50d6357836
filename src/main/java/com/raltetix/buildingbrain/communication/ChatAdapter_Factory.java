/*
 * Factory that builds a ChatAdapter with its no-argument constructor and passes it through the
 * members injector before returning it.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() returns a new ChatAdapter after member injection, so no list is shared between chats.
 */
public final class ChatAdapter_Factory implements Factory<ChatAdapter> {
  private final MembersInjector<ChatAdapter> chatAdapterMembersInjector;

  public ChatAdapter_Factory(MembersInjector<ChatAdapter> chatAdapterMembersInjector) {
    // The assert runs only with assertions enabled. The stored injector is used on every get.
    assert chatAdapterMembersInjector != null;
    this.chatAdapterMembersInjector = chatAdapterMembersInjector;
  }

  @Override
  public ChatAdapter get() {
    // A new adapter per get means each chat starts with empty messages and marks.
    return MembersInjectors.injectMembers(chatAdapterMembersInjector, new ChatAdapter());
  }

  public static Factory<ChatAdapter> create(MembersInjector<ChatAdapter> chatAdapterMembersInjector) {
    return new ChatAdapter_Factory(chatAdapterMembersInjector);
  }
}
