/*
 * Builds MeetingParticipantsPresenter instances for dependency injection. Each get() asks the
 * repo, preferences and context providers for their current values, passes them to the presenter
 * constructor, and then runs the members injector on the new presenter before returning it.
 * Nothing is cached, so every call yields a separate presenter. create is a static wrapper around
 * the constructor, taking its arguments in the same order.
 */
package com.raltetix.buildingbrain.meeting;

import android.content.Context;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MeetingParticipantsPresenter_Factory
    implements Factory<MeetingParticipantsPresenter> {
  private final MembersInjector<MeetingParticipantsPresenter>
      meetingParticipantsPresenterMembersInjector;

  private final Provider<BbRepo> repoProvider;

  private final Provider<BbPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public MeetingParticipantsPresenter_Factory(
      MembersInjector<MeetingParticipantsPresenter> meetingParticipantsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    // These null checks only take effect when assertions are enabled; otherwise a null provider
    // fails later, at get().
    assert meetingParticipantsPresenterMembersInjector != null;
    this.meetingParticipantsPresenterMembersInjector = meetingParticipantsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeetingParticipantsPresenter get() {
    // Constructor arguments follow the presenter's own parameter order: repo, preferences, then
    // context.
    return MembersInjectors.injectMembers(
        meetingParticipantsPresenterMembersInjector,
        new MeetingParticipantsPresenter(
            repoProvider.get(), preferencesProvider.get(), contextProvider.get()));
  }

  public static Factory<MeetingParticipantsPresenter> create(
      MembersInjector<MeetingParticipantsPresenter> meetingParticipantsPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbPreferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new MeetingParticipantsPresenter_Factory(
        meetingParticipantsPresenterMembersInjector,
        repoProvider,
        preferencesProvider,
        contextProvider);
  }
}
