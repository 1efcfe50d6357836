/*
 * Dagger factory that supplies RoomListPresenter instances. Each get() call takes the current
 * BbRepo and application Context from their providers and builds a new presenter, which reads the
 * bookable preference in its constructor. It then runs the members injector on the new presenter
 * before returning it.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomListPresenter_Factory implements Factory<RoomListPresenter> {
  private final MembersInjector<RoomListPresenter> roomListPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<Context> contextProvider;

  public RoomListPresenter_Factory(
      MembersInjector<RoomListPresenter> roomListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // All three dependencies are required. The asserts check this only when Java assertions are
    // enabled.
    assert roomListPresenterMembersInjector != null;
    this.roomListPresenterMembersInjector = roomListPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomListPresenter get() {
    return MembersInjectors.injectMembers(
        roomListPresenterMembersInjector,
        new RoomListPresenter(repoProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wraps the injector and both providers in a new factory.
   */
  public static Factory<RoomListPresenter> create(
      MembersInjector<RoomListPresenter> roomListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new RoomListPresenter_Factory(
        roomListPresenterMembersInjector, repoProvider, contextProvider);
  }
}
