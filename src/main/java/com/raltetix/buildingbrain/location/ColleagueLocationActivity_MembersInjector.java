/*
 * Fills the presenter and avatarItemAdapter fields of a ColleagueLocationActivity from two
 * providers; the fields are package-private, so this class can assign them directly. injectMembers
 * sets both at once and rejects a null activity. The two static helpers each set a single field
 * without that null check.
 */
package com.raltetix.buildingbrain.location;

import com.raltetix.buildingbrain.util.ui.AvatarItemContactAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ColleagueLocationActivity_MembersInjector
    implements MembersInjector<ColleagueLocationActivity> {
  private final Provider<ColleagueLocationPresenter> presenterProvider;
  private final Provider<AvatarItemContactAdapter> avatarItemAdapterProvider;

  public ColleagueLocationActivity_MembersInjector(
      Provider<ColleagueLocationPresenter> presenterProvider,
      Provider<AvatarItemContactAdapter> avatarItemAdapterProvider) {
    // These asserts only take effect when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert avatarItemAdapterProvider != null;
    this.avatarItemAdapterProvider = avatarItemAdapterProvider;
  }

  public static MembersInjector<ColleagueLocationActivity> create(
      Provider<ColleagueLocationPresenter> presenterProvider,
      Provider<AvatarItemContactAdapter> avatarItemAdapterProvider) {
    return new ColleagueLocationActivity_MembersInjector(presenterProvider, avatarItemAdapterProvider);
  }

  @Override
  public void injectMembers(ColleagueLocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether the activity gets a shared or a
    // fresh presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.avatarItemAdapter = avatarItemAdapterProvider.get();
  }

  public static void injectPresenter(
      ColleagueLocationActivity instance, Provider<ColleagueLocationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAvatarItemAdapter(
      ColleagueLocationActivity instance,
      Provider<AvatarItemContactAdapter> avatarItemAdapterProvider) {
    instance.avatarItemAdapter = avatarItemAdapterProvider.get();
  }
}
