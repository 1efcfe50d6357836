/*
 * Dagger members injector for MeetingActivity: it fills the activity's presenter field from a
 * provider, and each call takes a new get from that provider.
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingActivity_MembersInjector
    implements MembersInjector<MeetingActivity> {
  private final Provider<MeetingPresenter> presenterProvider;

  public MeetingActivity_MembersInjector(Provider<MeetingPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingActivity> create(
      Provider<MeetingPresenter> presenterProvider) {
    return new MeetingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeetingActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that makes the same assignment, without the null check.
   */
  public static void injectPresenter(
      MeetingActivity instance, Provider<MeetingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
