/*
 * Fills a LocationScheduleReceiver's locationScheduler and sessionManager fields from two
 * providers, either both at once through injectMembers or one at a time through the static
 * helpers. Each call asks its provider again, so whether the receiver gets a fresh or shared
 * object depends on how that provider is scoped.
 */
package com.raltetix.buildingbrain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationScheduleReceiver_MembersInjector implements MembersInjector<LocationScheduleReceiver> {
  private final Provider<LocationScheduler> locationSchedulerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public LocationScheduleReceiver_MembersInjector(Provider<LocationScheduler> locationSchedulerProvider, Provider<SessionManager> sessionManagerProvider) {  
    assert locationSchedulerProvider != null;
    this.locationSchedulerProvider = locationSchedulerProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LocationScheduleReceiver> create(Provider<LocationScheduler> locationSchedulerProvider, Provider<SessionManager> sessionManagerProvider) {  
      return new LocationScheduleReceiver_MembersInjector(locationSchedulerProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(LocationScheduleReceiver instance) {
    // A null target is rejected with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationScheduler = locationSchedulerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check of their own, so a null instance fails on
   * the field write.
   */
  public static void injectLocationScheduler(LocationScheduleReceiver instance, Provider<LocationScheduler> locationSchedulerProvider) {
    instance.locationScheduler = locationSchedulerProvider.get();
  }

  public static void injectSessionManager(LocationScheduleReceiver instance, Provider<SessionManager> sessionManagerProvider) {
    instance.sessionManager = sessionManagerProvider.get();
  }
}
