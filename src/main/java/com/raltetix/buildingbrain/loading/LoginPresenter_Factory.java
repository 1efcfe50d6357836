/*
 * Builds a new LoginPresenter on every get(). It takes a LoginService and a SessionManager from
 * their providers, calls the constructor, then runs the members injector over the new instance
 * before returning it. create is a static shorthand for the constructor.
 */
package com.raltetix.buildingbrain.loading;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.network.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {  
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later in get().
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginPresenter get() {  
    // The presenter is fully constructed before member injection runs on it, and the same instance
    // is returned.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector, new LoginPresenter(loginServiceProvider.get(), sessionManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginService> loginServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {  
    return new LoginPresenter_Factory(loginPresenterMembersInjector, loginServiceProvider, sessionManagerProvider);
  }
}
