/*
 * Builds a SelectContactsPresenter for Dagger. Each get() reads a BbRepo and a BbPreferences from
 * their providers, calls the constructor, applies the members injector and returns a new instance
 * every time. create wraps the constructor.
 */
package com.raltetix.buildingbrain.meeting;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectContactsPresenter_Factory
    implements Factory<SelectContactsPresenter> {
  private final MembersInjector<SelectContactsPresenter> selectContactsPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbPreferences> preferencesProvider;
  
  /**
   * These null checks run only when Java assertions are enabled.
   */
  public SelectContactsPresenter_Factory(MembersInjector<SelectContactsPresenter> selectContactsPresenterMembersInjector, Provider<BbRepo> repoProvider, Provider<BbPreferences> preferencesProvider) {  
    assert selectContactsPresenterMembersInjector != null;
    this.selectContactsPresenterMembersInjector = selectContactsPresenterMembersInjector;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SelectContactsPresenter get() {  
    return MembersInjectors.injectMembers(
        selectContactsPresenterMembersInjector, new SelectContactsPresenter(repoProvider.get(), preferencesProvider.get()));
  }

  public static Factory<SelectContactsPresenter> create(MembersInjector<SelectContactsPresenter> selectContactsPresenterMembersInjector, Provider<BbRepo> repoProvider, Provider<BbPreferences> preferencesProvider) {  
    return new SelectContactsPresenter_Factory(selectContactsPresenterMembersInjector, repoProvider, preferencesProvider);
  }
}
