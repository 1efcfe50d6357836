/*
 * Dagger MembersInjector with a single dependency: injectMembers rejects a null ProfileFragment
 * with NullPointerException and sets its presenter from the provider's get(), and the static
 * injectPresenter does the same assignment without the null check.
 */
package com.raltetix.buildingbrain.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ProfileFragment instance, Provider<ProfilePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
