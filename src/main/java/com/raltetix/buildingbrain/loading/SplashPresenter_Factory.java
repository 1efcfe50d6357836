/*
 * Builds a SplashPresenter on each get() call: the session manager, application and preferences
 * providers are each asked once, in that order, for the three constructor arguments. The new
 * presenter then goes through the members injector, which fills any injectable fields before it is
 * returned. create() is a static entry point that just calls the constructor with the same four
 * dependencies.
 */
package com.raltetix.buildingbrain.loading;

import android.app.Application;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<BbPreferences> preferencesProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Application> applicationProvider,
      Provider<BbPreferences> preferencesProvider) {
    // Java assert checks run only when assertions are enabled, so in a normal run a null
    // dependency is stored here and fails later when get() uses it.
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(splashPresenterMembersInjector, new SplashPresenter(
        sessionManagerProvider.get(), applicationProvider.get(), preferencesProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Application> applicationProvider,
      Provider<BbPreferences> preferencesProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        sessionManagerProvider,
        applicationProvider,
        preferencesProvider);
  }
}
