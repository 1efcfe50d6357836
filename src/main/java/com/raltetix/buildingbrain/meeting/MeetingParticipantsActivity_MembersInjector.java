/*
 * Dagger MembersInjector for MeetingParticipantsActivity that assigns its presenter and adapter
 * fields from providers. injectMembers fills both in that order after rejecting a null activity
 * with NullPointerException, while the static injectPresenter and injectAdapter fill one field
 * apiece. Each field gets whatever its provider's get() returns at that moment.
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingParticipantsActivity_MembersInjector implements MembersInjector<MeetingParticipantsActivity> {
  private final Provider<MeetingParticipantsPresenter> presenterProvider;
  private final Provider<MeetingParticipantsAdapter> adapterProvider;

  public MeetingParticipantsActivity_MembersInjector(
      Provider<MeetingParticipantsPresenter> presenterProvider,
      Provider<MeetingParticipantsAdapter> adapterProvider) {
    // The null checks on providers apply only when assertions are enabled at run time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MeetingParticipantsActivity> create(
      Provider<MeetingParticipantsPresenter> presenterProvider,
      Provider<MeetingParticipantsAdapter> adapterProvider) {
    return new MeetingParticipantsActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MeetingParticipantsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      MeetingParticipantsActivity instance, Provider<MeetingParticipantsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MeetingParticipantsActivity instance, Provider<MeetingParticipantsAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
