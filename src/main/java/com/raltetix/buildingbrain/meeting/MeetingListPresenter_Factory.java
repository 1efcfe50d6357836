/*
 * Builds a MeetingListPresenter for dependency injection. Each get() call pulls a fresh repo and
 * context from the two providers, constructs a new presenter with them, and then runs the members
 * injector on that instance before returning it. The static create method is the usual entry point
 * and only wraps the constructor.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingListPresenter_Factory implements Factory<MeetingListPresenter> {
  private final MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public MeetingListPresenter_Factory(
      MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null provider otherwise
    // surfaces later, at get().
    assert meetingListPresenterMembersInjector != null;
    this.meetingListPresenterMembersInjector = meetingListPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingListPresenter get() {
    return MembersInjectors.injectMembers(
        meetingListPresenterMembersInjector,
        new MeetingListPresenter(repoProvider.get(), contextProvider.get()));
  }

  public static Factory<MeetingListPresenter> create(
      MembersInjector<MeetingListPresenter> meetingListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new MeetingListPresenter_Factory(
        meetingListPresenterMembersInjector, repoProvider, contextProvider);
  }
}
