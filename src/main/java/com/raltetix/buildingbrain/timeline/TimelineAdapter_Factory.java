/*
 * Supplies TimelineAdapter instances. get() takes a Context from its provider, builds a new
 * adapter and passes it through the members injector before returning it. create() is a static
 * shortcut for the constructor.
 */
package com.raltetix.buildingbrain.timeline;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimelineAdapter_Factory implements Factory<TimelineAdapter> {
  private final MembersInjector<TimelineAdapter> timelineAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public TimelineAdapter_Factory(
      MembersInjector<TimelineAdapter> timelineAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // Java assert statements only run when assertions are enabled, so without them a null provider
    // is only caught once get() is called.
    assert timelineAdapterMembersInjector != null;
    this.timelineAdapterMembersInjector = timelineAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineAdapter get() {
    // A new adapter is built on each call, and the injector runs only after the constructor has
    // set up its maps.
    return MembersInjectors.injectMembers(
        timelineAdapterMembersInjector, new TimelineAdapter(contextProvider.get()));
  }

  public static Factory<TimelineAdapter> create(
      MembersInjector<TimelineAdapter> timelineAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new TimelineAdapter_Factory(timelineAdapterMembersInjector, contextProvider);
  }
}
