/*
 * Fills a ReportIssueListActivity's presenter and its nested ReportAdapter from two Providers.
 * Unlike the room injectors, constructor parameters and injectMembers both take the presenter
 * first and the adapter second. The static injectPresenter and injectAdapter each set one field
 * from a provider passed per call and do not test the activity for null.
 */
package com.raltetix.buildingbrain.room.report;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportIssueListActivity_MembersInjector implements MembersInjector<ReportIssueListActivity> {
  private final Provider<ReportIssueListPresenter> presenterProvider;

  private final Provider<ReportIssueListActivity.ReportAdapter> adapterProvider;

  public ReportIssueListActivity_MembersInjector(
      Provider<ReportIssueListPresenter> presenterProvider,
      Provider<ReportIssueListActivity.ReportAdapter> adapterProvider) {
    // Each assert is skipped unless assertions are enabled, so a null provider then fails only
    // when get is called.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ReportIssueListActivity> create(
      Provider<ReportIssueListPresenter> presenterProvider,
      Provider<ReportIssueListActivity.ReportAdapter> adapterProvider) {
    return new ReportIssueListActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ReportIssueListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter is set first, then adapter; each comes from a fresh get on its provider.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      ReportIssueListActivity instance, Provider<ReportIssueListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      ReportIssueListActivity instance, Provider<ReportIssueListActivity.ReportAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
