/*
 * Dagger factory that builds a MeetingAdapter with the provided Context and then runs the members
 * injector over it, so every get returns a new adapter.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingAdapter_Factory implements Factory<MeetingAdapter> {
  private final MembersInjector<MeetingAdapter> meetingAdapterMembersInjector;
  private final Provider<Context> contextProvider;

  public MeetingAdapter_Factory(
      MembersInjector<MeetingAdapter> meetingAdapterMembersInjector,
      Provider<Context> contextProvider) {
    // These asserts act only when Java assertions are enabled; otherwise null arguments pass
    // through.
    assert meetingAdapterMembersInjector != null;
    this.meetingAdapterMembersInjector = meetingAdapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingAdapter get() {
    return MembersInjectors.injectMembers(
        meetingAdapterMembersInjector, new MeetingAdapter(contextProvider.get()));
  }

  public static Factory<MeetingAdapter> create(
      MembersInjector<MeetingAdapter> meetingAdapterMembersInjector,
      Provider<Context> contextProvider) {
    return new MeetingAdapter_Factory(meetingAdapterMembersInjector, contextProvider);
  }
}
