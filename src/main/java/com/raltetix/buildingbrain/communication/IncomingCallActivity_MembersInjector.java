/*
 * Fills the activity's injected presenter field from a Dagger Provider when the activity
 * component's inject is called. Each injection asks the Provider again, so the Provider's scoping
 * decides whether screens share a presenter.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingCallActivity_MembersInjector implements MembersInjector<IncomingCallActivity> {
  private final Provider<IncomingCallPresenter> presenterProvider;

  public IncomingCallActivity_MembersInjector(Provider<IncomingCallPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IncomingCallActivity> create(Provider<IncomingCallPresenter> presenterProvider) {  
      return new IncomingCallActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IncomingCallActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form usable without an injector instance; unlike injectMembers it has no explicit null
   * check.
   */
  public static void injectPresenter(IncomingCallActivity instance, Provider<IncomingCallPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
