/*
 * Supplies DeviceListFragment.DeviceAdapter to Dagger. get() creates a fresh adapter through its
 * empty constructor, passes it through the members injector, and returns it, so each call yields a
 * new instance.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceListFragment$DeviceAdapter_Factory implements Factory<DeviceListFragment.DeviceAdapter> {
  private final MembersInjector<DeviceListFragment.DeviceAdapter> deviceAdapterMembersInjector;
  public DeviceListFragment$DeviceAdapter_Factory(
      MembersInjector<DeviceListFragment.DeviceAdapter> deviceAdapterMembersInjector) {  
    // The assert checks only when JVM assertions are enabled.
    assert deviceAdapterMembersInjector != null;
    this.deviceAdapterMembersInjector = deviceAdapterMembersInjector;
  }

  @Override
  public DeviceListFragment.DeviceAdapter get() {  
    return MembersInjectors.injectMembers(
        deviceAdapterMembersInjector, new DeviceListFragment.DeviceAdapter());
  }

  public static Factory<DeviceListFragment.DeviceAdapter> create(
      MembersInjector<DeviceListFragment.DeviceAdapter> deviceAdapterMembersInjector) {  
    return new DeviceListFragment$DeviceAdapter_Factory(deviceAdapterMembersInjector);
  }
}
