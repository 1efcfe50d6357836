/*
 * Dagger members injector that fills MainActivity's sessionManager and locationScheduler fields
 * from two providers. injectMembers checks for null and then sets both fields. The two static
 * methods each set one field on their own, and create builds the injector from the providers.
 */
package com.raltetix.buildingbrain.main;

import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LocationScheduler> locationSchedulerProvider;

  public MainActivity_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationScheduler> locationSchedulerProvider) {
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert locationSchedulerProvider != null;
    this.locationSchedulerProvider = locationSchedulerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LocationScheduler> locationSchedulerProvider) {
    return new MainActivity_MembersInjector(sessionManagerProvider, locationSchedulerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Injecting into null fails at once with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again; whether the activity gets a shared or a new object
    // depends on those providers.
    instance.sessionManager = sessionManagerProvider.get();
    instance.locationScheduler = locationSchedulerProvider.get();
  }

  /**
   * These static setters do not check for null, so a null instance fails on the field write
   * itself.
   */
  public static void injectSessionManager(
      MainActivity instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }

  public static void injectLocationScheduler(
      MainActivity instance, Provider<LocationScheduler> locationSchedulerProvider) {
    instance.locationScheduler = locationSchedulerProvider.get();
  }
}
