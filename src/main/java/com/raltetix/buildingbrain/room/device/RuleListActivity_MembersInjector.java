package com.raltetix.buildingbrain.room.device;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a RuleListActivity its RuleAdapter and RuleListPresenter from two Providers.
 * injectMembers, on an instance made through create or the constructor, assigns the adapter and
 * then the presenter. The static per-field methods do the same for one field with a provider
 * passed in, and they have no null guard.
 */
public final class RuleListActivity_MembersInjector implements MembersInjector<RuleListActivity> {
  private final Provider<RuleAdapter> adapterProvider;

  private final Provider<RuleListPresenter> presenterProvider;

  public RuleListActivity_MembersInjector(
      Provider<RuleAdapter> adapterProvider,
      Provider<RuleListPresenter> presenterProvider) {
    // Only enforced when assertions are enabled; a null provider otherwise surfaces at the first
    // get.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RuleListActivity> create(
      Provider<RuleAdapter> adapterProvider,
      Provider<RuleListPresenter> presenterProvider) {
    return new RuleListActivity_MembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RuleListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The adapter is assigned before the presenter; neither is used here, only stored.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      RuleListActivity instance, Provider<RuleAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      RuleListActivity instance, Provider<RuleListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
