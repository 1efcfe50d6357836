/*
 * Provides DeviceListPresenter to Dagger. get() takes a dummy service, a repository and a context
 * from their providers in constructor order, builds a new presenter, and runs members injection on
 * it before returning it. create wraps the constructor for callers that hold only the injector and
 * providers.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbDummyService;
import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector;
  private final Provider<BbDummyService> serviceProvider;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;
  public DeviceListPresenter_Factory(
      MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector,
      Provider<BbDummyService> serviceProvider,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {  
    // The asserts check only when JVM assertions are enabled; a null provider otherwise fails
    // later, at get().
    assert deviceListPresenterMembersInjector != null;
    this.deviceListPresenterMembersInjector = deviceListPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceListPresenter get() {  
    // Arguments follow the constructor's order of service, repository, context, and members
    // injection runs after construction, so injected members see the constructor's fields already
    // set.
    return MembersInjectors.injectMembers(
        deviceListPresenterMembersInjector, new DeviceListPresenter(serviceProvider.get(), repoProvider.get(), contextProvider.get()));
  }

  public static Factory<DeviceListPresenter> create(
      MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector,
      Provider<BbDummyService> serviceProvider,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {  
    return new DeviceListPresenter_Factory(deviceListPresenterMembersInjector, serviceProvider, repoProvider, contextProvider);
  }
}
