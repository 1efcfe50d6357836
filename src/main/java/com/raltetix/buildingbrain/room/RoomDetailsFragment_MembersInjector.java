/*
 * Fills the two injected fields of RoomDetailsFragment, presenter and avatarItemAdapter, from
 * Dagger providers. injectMembers takes a fresh value from each provider on every call, so whether
 * instances are shared depends on each provider's scope. The static methods each set a single
 * field.
 */
package com.raltetix.buildingbrain.room;

import com.raltetix.buildingbrain.util.ui.AvatarItemAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomDetailsFragment_MembersInjector implements MembersInjector<RoomDetailsFragment> {
  private final Provider<RoomDetailsPresenter> presenterProvider;

  private final Provider<AvatarItemAdapter> avatarItemAdapterProvider;

  public RoomDetailsFragment_MembersInjector(
      Provider<RoomDetailsPresenter> presenterProvider,
      Provider<AvatarItemAdapter> avatarItemAdapterProvider) {
    // With assertions enabled, a null provider fails here instead of later, during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert avatarItemAdapterProvider != null;
    this.avatarItemAdapterProvider = avatarItemAdapterProvider;
  }

  public static MembersInjector<RoomDetailsFragment> create(
      Provider<RoomDetailsPresenter> presenterProvider,
      Provider<AvatarItemAdapter> avatarItemAdapterProvider) {
    return new RoomDetailsFragment_MembersInjector(presenterProvider, avatarItemAdapterProvider);
  }

  @Override
  public void injectMembers(RoomDetailsFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.avatarItemAdapter = avatarItemAdapterProvider.get();
  }

  public static void injectPresenter(
      RoomDetailsFragment instance, Provider<RoomDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAvatarItemAdapter(
      RoomDetailsFragment instance, Provider<AvatarItemAdapter> avatarItemAdapterProvider) {
    instance.avatarItemAdapter = avatarItemAdapterProvider.get();
  }
}
