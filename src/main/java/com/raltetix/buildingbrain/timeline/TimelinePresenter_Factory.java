/*
 * Creates TimelinePresenter instances. get() draws a BbRepo and a Context from their providers,
 * builds a new presenter and runs the members injector on it before returning it. create() is a
 * static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.timeline;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TimelinePresenter_Factory implements Factory<TimelinePresenter> {
  private final MembersInjector<TimelinePresenter> timelinePresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public TimelinePresenter_Factory(
      MembersInjector<TimelinePresenter> timelinePresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These null checks are Java assert statements, which are skipped unless assertions are
    // enabled, so a null provider normally fails only when get() calls it.
    assert timelinePresenterMembersInjector != null;
    this.timelinePresenterMembersInjector = timelinePresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelinePresenter get() {
    // Each call builds a separate presenter with its own paging state, because nothing is cached
    // here.
    return MembersInjectors.injectMembers(
        timelinePresenterMembersInjector,
        new TimelinePresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<TimelinePresenter> create(
      MembersInjector<TimelinePresenter> timelinePresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new TimelinePresenter_Factory(timelinePresenterMembersInjector, repoProvider, contextProvider);
  }
}
