/*
 * Sets the presenter and adapter fields of a MyDesksFragment from two providers. injectMembers
 * fills both fields in one call, while each static helper sets just one.
 */
package com.raltetix.buildingbrain.desk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyDesksFragment_MembersInjector implements MembersInjector<MyDesksFragment> {
  private final Provider<MyDesksPresenter> presenterProvider;
  private final Provider<DeskAdapter> adapterProvider;

  public MyDesksFragment_MembersInjector(
      Provider<MyDesksPresenter> presenterProvider,
      Provider<DeskAdapter> adapterProvider) {
    // Assertions run only when enabled; otherwise a null provider surfaces later as a
    // NullPointerException in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyDesksFragment> create(
      Provider<MyDesksPresenter> presenterProvider,
      Provider<DeskAdapter> adapterProvider) {
    return new MyDesksFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyDesksFragment instance) {
    // A null fragment fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; whether the same objects come back depends on how they
    // are bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the adapter field as it was, without checking the fragment
   * for null.
   */
  public static void injectPresenter(
      MyDesksFragment instance, Provider<MyDesksPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAdapter(
      MyDesksFragment instance, Provider<DeskAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
