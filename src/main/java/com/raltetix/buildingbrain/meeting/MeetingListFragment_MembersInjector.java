/*
 * Dagger MembersInjector for MeetingListFragment: injectMembers assigns the adapter and then the
 * presenter from their providers, and throws NullPointerException for a null fragment. The static
 * injectAdapter and injectPresenter set a single field each by calling that provider's get().
 */
package com.raltetix.buildingbrain.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeetingListFragment_MembersInjector implements MembersInjector<MeetingListFragment> {
  private final Provider<MeetingAdapter> adapterProvider;
  private final Provider<MeetingListPresenter> presenterProvider;

  public MeetingListFragment_MembersInjector(
      Provider<MeetingAdapter> adapterProvider,
      Provider<MeetingListPresenter> presenterProvider) {
    // Checked only when assertions are enabled; with them off a null provider is kept until its
    // first get() throws.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeetingListFragment> create(
      Provider<MeetingAdapter> adapterProvider,
      Provider<MeetingListPresenter> presenterProvider) {
    return new MeetingListFragment_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeetingListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MeetingListFragment instance, Provider<MeetingAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      MeetingListFragment instance, Provider<MeetingListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
