/*
 * Dagger Factory for SuggestionPresenter. get asks the BbRepo, SessionManager and BbService
 * providers for values, passes them to the @Inject constructor in that order, and runs the members
 * injector over the result before returning it. create is a static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.calibration;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuggestionPresenter_Factory implements Factory<SuggestionPresenter> {
  private final MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector;
  private final Provider<BbRepo> bbRepoProvider;
  private final Provider<SessionManager> managerProvider;
  private final Provider<BbService> serviceProvider;

  public SuggestionPresenter_Factory(
      MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector,
      Provider<BbRepo> bbRepoProvider,
      Provider<SessionManager> managerProvider,
      Provider<BbService> serviceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails when get uses it.
    assert suggestionPresenterMembersInjector != null;
    this.suggestionPresenterMembersInjector = suggestionPresenterMembersInjector;
    assert bbRepoProvider != null;
    this.bbRepoProvider = bbRepoProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SuggestionPresenter get() {
    // The providers are asked again on every get, so whether instances are shared depends on their
    // scoping.
    return MembersInjectors.injectMembers(
        suggestionPresenterMembersInjector,
        new SuggestionPresenter(
            bbRepoProvider.get(), managerProvider.get(), serviceProvider.get()));
  }

  public static Factory<SuggestionPresenter> create(
      MembersInjector<SuggestionPresenter> suggestionPresenterMembersInjector,
      Provider<BbRepo> bbRepoProvider,
      Provider<SessionManager> managerProvider,
      Provider<BbService> serviceProvider) {
    return new SuggestionPresenter_Factory(
        suggestionPresenterMembersInjector, bbRepoProvider, managerProvider, serviceProvider);
  }
}
