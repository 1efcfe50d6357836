/*
 * Dagger factory for ReportIssuePresenter. It holds a members injector plus providers for the
 * BbService and the application Context. Each get asks both providers for a value, passes them to
 * the constructor, then runs the injector on the new presenter before returning it. create is a
 * static shortcut to the constructor with the same three arguments.
 */
package com.raltetix.buildingbrain.room.device;

import android.content.Context;

import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportIssuePresenter_Factory
    implements Factory<ReportIssuePresenter> {
  private final MembersInjector<ReportIssuePresenter> reportIssuePresenterMembersInjector;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public ReportIssuePresenter_Factory(
      MembersInjector<ReportIssuePresenter> reportIssuePresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    // Each dependency is checked only by assert, which has no effect unless the JVM runs with
    // assertions enabled.
    assert reportIssuePresenterMembersInjector != null;
    this.reportIssuePresenterMembersInjector = reportIssuePresenterMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReportIssuePresenter get() {
    // Service comes before context, matching the constructor's parameter order; each call builds a
    // new presenter.
    return MembersInjectors.injectMembers(
        reportIssuePresenterMembersInjector,
        new ReportIssuePresenter(serviceProvider.get(), contextProvider.get()));
  }

  public static Factory<ReportIssuePresenter> create(
      MembersInjector<ReportIssuePresenter> reportIssuePresenterMembersInjector,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {
    return new ReportIssuePresenter_Factory(
        reportIssuePresenterMembersInjector, serviceProvider, contextProvider);
  }
}
