/*
 * Dagger factory for the participants adapter. Each get() builds a new adapter with its
 * no-argument constructor and then runs the members injector on it.
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MeetingParticipantsAdapter_Factory
    implements Factory<MeetingParticipantsAdapter> {
  private final MembersInjector<MeetingParticipantsAdapter>
      meetingParticipantsAdapterMembersInjector;

  public MeetingParticipantsAdapter_Factory(
      MembersInjector<MeetingParticipantsAdapter> meetingParticipantsAdapterMembersInjector) {
    // Only checked when the JVM runs with assertions enabled.
    assert meetingParticipantsAdapterMembersInjector != null;
    this.meetingParticipantsAdapterMembersInjector = meetingParticipantsAdapterMembersInjector;
  }

  @Override
  public MeetingParticipantsAdapter get() {
    return MembersInjectors.injectMembers(
        meetingParticipantsAdapterMembersInjector, new MeetingParticipantsAdapter());
  }

  public static Factory<MeetingParticipantsAdapter> create(
      MembersInjector<MeetingParticipantsAdapter> meetingParticipantsAdapterMembersInjector) {
    return new MeetingParticipantsAdapter_Factory(meetingParticipantsAdapterMembersInjector);
  }
}
