/*
 * Supplies ReportIssueListActivity.ReportAdapter instances for dependency injection. get builds a
 * fresh adapter through its no-argument constructor and passes it to the stored members injector
 * before returning it. create is the static entry point that wraps a given injector in a new
 * factory.
 */
package com.raltetix.buildingbrain.room.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportIssueListActivity$ReportAdapter_Factory
    implements Factory<ReportIssueListActivity.ReportAdapter> {
  private final MembersInjector<ReportIssueListActivity.ReportAdapter> reportAdapterMembersInjector;

  public ReportIssueListActivity$ReportAdapter_Factory(
      MembersInjector<ReportIssueListActivity.ReportAdapter> reportAdapterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert reportAdapterMembersInjector != null;
    this.reportAdapterMembersInjector = reportAdapterMembersInjector;
  }

  @Override
  public ReportIssueListActivity.ReportAdapter get() {
    // Each call returns a new adapter, and nothing is cached between calls.
    return MembersInjectors.injectMembers(
        reportAdapterMembersInjector, new ReportIssueListActivity.ReportAdapter());
  }

  public static Factory<ReportIssueListActivity.ReportAdapter> create(
      MembersInjector<ReportIssueListActivity.ReportAdapter> reportAdapterMembersInjector) {
    return new ReportIssueListActivity$ReportAdapter_Factory(reportAdapterMembersInjector);
  }
}
