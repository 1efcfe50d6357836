/*
 * Supplies a DeviceListFragment with its nested DeviceAdapter and its DeviceListPresenter, each
 * taken from a Provider. An instance holds both providers and fills both fields in injectMembers,
 * adapter before presenter. The two static methods fill a single field from a provider given per
 * call and skip the null check on the fragment.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<DeviceListFragment.DeviceAdapter> adapterProvider;

  private final Provider<DeviceListPresenter> presenterProvider;

  public DeviceListFragment_MembersInjector(
      Provider<DeviceListFragment.DeviceAdapter> adapterProvider,
      Provider<DeviceListPresenter> presenterProvider) {
    // These checks run only when assertions are enabled, so a null provider may instead fail at
    // get.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DeviceListFragment.DeviceAdapter> adapterProvider,
      Provider<DeviceListPresenter> presenterProvider) {
    return new DeviceListFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get once per field on every injection, so injecting the same fragment twice replaces
    // both references.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      DeviceListFragment instance, Provider<DeviceListFragment.DeviceAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      DeviceListFragment instance, Provider<DeviceListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
