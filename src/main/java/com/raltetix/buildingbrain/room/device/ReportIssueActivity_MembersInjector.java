/*
 * Dagger members injector for ReportIssueActivity. It takes a ReportIssuePresenter from the
 * provider and assigns it to the activity's presenter field, which must stay non-private for this
 * same-package assignment to compile.
 */
package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssueActivity_MembersInjector
    implements MembersInjector<ReportIssueActivity> {
  private final Provider<ReportIssuePresenter> presenterProvider;

  public ReportIssueActivity_MembersInjector(Provider<ReportIssuePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReportIssueActivity> create(
      Provider<ReportIssuePresenter> presenterProvider) {
    return new ReportIssueActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReportIssueActivity instance) {
    // A null target is rejected with NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check.
   */
  public static void injectPresenter(
      ReportIssueActivity instance, Provider<ReportIssuePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
