/*
 * Builds RoomDetailsPresenter instances for Dagger. Each get call creates a new presenter from the
 * repo and application-context providers, then runs the members injector on it before returning
 * it. create is a static shortcut to the constructor.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomDetailsPresenter_Factory implements Factory<RoomDetailsPresenter> {
  private final MembersInjector<RoomDetailsPresenter> roomDetailsPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<Context> contextProvider;

  public RoomDetailsPresenter_Factory(
      MembersInjector<RoomDetailsPresenter> roomDetailsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // With assertions enabled, a missing injector or provider fails when the factory is
    // constructed.
    assert roomDetailsPresenterMembersInjector != null;
    this.roomDetailsPresenterMembersInjector = roomDetailsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomDetailsPresenter get() {
    // Members injection runs on the already constructed instance, after the constructor has set
    // repo and context.
    return MembersInjectors.injectMembers(
        roomDetailsPresenterMembersInjector,
        new RoomDetailsPresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<RoomDetailsPresenter> create(
      MembersInjector<RoomDetailsPresenter> roomDetailsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new RoomDetailsPresenter_Factory(
        roomDetailsPresenterMembersInjector, repoProvider, contextProvider);
  }
}
