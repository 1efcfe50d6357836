/*
 * Dagger factory for AvatarItemAdapter: each get() builds a new adapter from the context supplied
 * by contextProvider, runs the members injector over it and returns the injected instance.
 */
package com.raltetix.buildingbrain.util.ui;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AvatarItemAdapter_Factory implements Factory<AvatarItemAdapter> {
  private final MembersInjector<AvatarItemAdapter> avatarItemAdapterMembersInjector;

  private final Provider<Context> contextProvider;

  public AvatarItemAdapter_Factory(
      MembersInjector<AvatarItemAdapter> avatarItemAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Both collaborators are required; these asserts reject null only when the JVM runs with
    // assertions enabled.
    assert avatarItemAdapterMembersInjector != null;
    this.avatarItemAdapterMembersInjector = avatarItemAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarItemAdapter get() {
    return MembersInjectors.injectMembers(
        avatarItemAdapterMembersInjector, new AvatarItemAdapter(contextProvider.get()));
  }

  /**
   * Static creation method that wraps the constructor and returns the result as a Factory.
   */
  public static Factory<AvatarItemAdapter> create(
      MembersInjector<AvatarItemAdapter> avatarItemAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new AvatarItemAdapter_Factory(avatarItemAdapterMembersInjector, contextProvider);
  }
}
