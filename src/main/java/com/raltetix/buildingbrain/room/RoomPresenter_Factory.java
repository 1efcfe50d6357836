/*
 * Builds RoomPresenter instances for Dagger. Each get() asks the three providers for a repository,
 * a service and a context, constructs a new presenter from them, and then runs the members
 * injector over it. create is a static shortcut for the constructor, for callers that hold only
 * the injector and providers.
 */
package com.raltetix.buildingbrain.room;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  private final MembersInjector<RoomPresenter> roomPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;
  public RoomPresenter_Factory(
      MembersInjector<RoomPresenter> roomPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null provider goes
    // unnoticed until get() calls it.
    assert roomPresenterMembersInjector != null;
    this.roomPresenterMembersInjector = roomPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomPresenter get() {  
    // Construction comes first and members injection second, so any injected member can rely on
    // the constructor's fields already being set.
    return MembersInjectors.injectMembers(
        roomPresenterMembersInjector, new RoomPresenter(repoProvider.get(), serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<RoomPresenter> create(
      MembersInjector<RoomPresenter> roomPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {  
    return new RoomPresenter_Factory(roomPresenterMembersInjector, repoProvider, serviceProvider, contextProvider);
  }
}
