/*
 * Provides a new RegisterPresenter on every get(). It takes a LoginService from its provider,
 * constructs the presenter and runs the members injector over it before returning it. The asserts
 * run only when Java assertions are enabled.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.network.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<LoginService> serviceProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<LoginService> serviceProvider) {  
    assert registerPresenterMembersInjector != null;
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegisterPresenter get() {  
    // Constructor injection comes first, then field or method injection through the members
    // injector on the finished object.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector, new RegisterPresenter(serviceProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<LoginService> serviceProvider) {  
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, serviceProvider);
  }
}
