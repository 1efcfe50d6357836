/*
 * Fills the presenter and adapter fields of a TimelineFragment from two providers: injectMembers
 * sets both with one get call each, while the two static methods each set one field and skip the
 * null check on the fragment.
 */
package com.raltetix.buildingbrain.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineFragment_MembersInjector implements MembersInjector<TimelineFragment> {
  private final Provider<TimelinePresenter> presenterProvider;

  private final Provider<TimelineAdapter> adapterProvider;

  public TimelineFragment_MembersInjector(
      Provider<TimelinePresenter> presenterProvider,
      Provider<TimelineAdapter> adapterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // kept and fails only at its first get call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TimelineFragment> create(
      Provider<TimelinePresenter> presenterProvider,
      Provider<TimelineAdapter> adapterProvider) {
    return new TimelineFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(TimelineFragment instance) {
    // A null fragment stops here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      TimelineFragment instance, Provider<TimelinePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      TimelineFragment instance, Provider<TimelineAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
