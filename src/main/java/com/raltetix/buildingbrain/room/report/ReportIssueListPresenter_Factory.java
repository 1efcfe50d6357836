/*
 * Supplies ReportIssueListPresenter instances for dependency injection. Each presenter is built
 * with the repo and application context taken from their providers, and then the members injector
 * runs on it.
 */
package com.raltetix.buildingbrain.room.report;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportIssueListPresenter_Factory implements Factory<ReportIssueListPresenter> {
  private final MembersInjector<ReportIssueListPresenter> reportIssueListPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<Context> contextProvider;

  public ReportIssueListPresenter_Factory(
      MembersInjector<ReportIssueListPresenter> reportIssueListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    // These null checks run only when Java assertions are enabled.
    assert reportIssueListPresenterMembersInjector != null;
    this.reportIssueListPresenterMembersInjector = reportIssueListPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportIssueListPresenter get() {
    // Makes a new presenter per call and queries the providers each time, so any scoping is
    // decided by the providers.
    return MembersInjectors.injectMembers(
        reportIssueListPresenterMembersInjector,
        new ReportIssueListPresenter(repoProvider.get(), contextProvider.get()));
  }

  /**
   * Static entry point that wraps the members injector and both providers in a new factory.
   */
  public static Factory<ReportIssueListPresenter> create(
      MembersInjector<ReportIssueListPresenter> reportIssueListPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<Context> contextProvider) {
    return new ReportIssueListPresenter_Factory(
        reportIssueListPresenterMembersInjector, repoProvider, contextProvider);
  }
}
