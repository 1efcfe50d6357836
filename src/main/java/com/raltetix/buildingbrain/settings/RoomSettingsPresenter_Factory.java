/*
 * Supplies RoomSettingsPresenter instances for dependency injection. Each get builds a new
 * presenter from the repo, service and application context that its providers return, then runs
 * the members injector on it before returning it.
 */
package com.raltetix.buildingbrain.settings;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoomSettingsPresenter_Factory implements Factory<RoomSettingsPresenter> {
  private final MembersInjector<RoomSettingsPresenter> roomSettingsPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public RoomSettingsPresenter_Factory(
      MembersInjector<RoomSettingsPresenter> roomSettingsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    // Each null check runs only when Java assertions are enabled.
    assert roomSettingsPresenterMembersInjector != null;
    this.roomSettingsPresenterMembersInjector = roomSettingsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomSettingsPresenter get() {
    // Constructor arguments follow the presenter's order of repo, service and context, and a new
    // instance comes back on every call.
    return MembersInjectors.injectMembers(
        roomSettingsPresenterMembersInjector,
        new RoomSettingsPresenter(
            repoProvider.get(), serviceProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and the three providers in a new factory.
   */
  public static Factory<RoomSettingsPresenter> create(
      MembersInjector<RoomSettingsPresenter> roomSettingsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    return new RoomSettingsPresenter_Factory(
        roomSettingsPresenterMembersInjector, repoProvider, serviceProvider, contextProvider);
  }
}
