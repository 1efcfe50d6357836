/*
 * Dagger factory for AvatarItemContactAdapter: each get() creates a new adapter from the context
 * the provider supplies, then passes it through the members injector before returning it, so get()
 * returns only injected instances.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvatarItemContactAdapter_Factory implements Factory<AvatarItemContactAdapter> {
  private final MembersInjector<AvatarItemContactAdapter> avatarItemContactAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public AvatarItemContactAdapter_Factory(
      MembersInjector<AvatarItemContactAdapter> avatarItemContactAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Null collaborators are caught by these asserts only when the JVM runs with assertions
    // enabled.
    assert avatarItemContactAdapterMembersInjector != null;
    this.avatarItemContactAdapterMembersInjector = avatarItemContactAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarItemContactAdapter get() {
    return MembersInjectors.injectMembers(
        avatarItemContactAdapterMembersInjector, new AvatarItemContactAdapter(contextProvider.get()));
  }

  /**
   * Static creation method that callers use in place of the constructor; it returns the factory
   * typed as Factory.
   */
  public static Factory<AvatarItemContactAdapter> create(
      MembersInjector<AvatarItemContactAdapter> avatarItemContactAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new AvatarItemContactAdapter_Factory(avatarItemContactAdapterMembersInjector, contextProvider);
  }
}
