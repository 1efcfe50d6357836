/*
 * Sets the injected presenter field of SpaceParamsFragment through the Dagger MembersInjector
 * interface, taking a new value from the supplied Provider on every call. The create method and
 * the static injectPresenter helper give two ways to do the same assignment.
 */
package com.raltetix.buildingbrain.space;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceParamsFragment_MembersInjector implements MembersInjector<SpaceParamsFragment> {
  private final Provider<SpaceParamsPresenter> presenterProvider;

  public SpaceParamsFragment_MembersInjector(Provider<SpaceParamsPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are enabled, so a null provider can otherwise get
    // through and fail later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SpaceParamsFragment> create(Provider<SpaceParamsPresenter> presenterProvider) {  
      return new SpaceParamsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SpaceParamsFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether the same presenter or a new one comes back depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null, so a null instance raises
   * a NullPointerException on the assignment.
   */
  public static void injectPresenter(SpaceParamsFragment instance, Provider<SpaceParamsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
