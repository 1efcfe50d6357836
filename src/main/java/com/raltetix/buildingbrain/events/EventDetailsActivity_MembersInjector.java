/*
 * Fills EventDetailsActivity's @Inject presenter field with whatever presenterProvider returns on
 * each call. injectMembers rejects a null activity with a NullPointerException. The static
 * injectPresenter does the same assignment without that check.
 */
package com.raltetix.buildingbrain.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailsActivity_MembersInjector
    implements MembersInjector<EventDetailsActivity> {
  private final Provider<EventDetailsPresenter> presenterProvider;

  public EventDetailsActivity_MembersInjector(Provider<EventDetailsPresenter> presenterProvider) {
    // This check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventDetailsActivity> create(
      Provider<EventDetailsPresenter> presenterProvider) {
    return new EventDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EventDetailsActivity instance, Provider<EventDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
