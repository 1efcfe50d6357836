/*
 * Dagger members injector that fills the activity's presenter field from a provider, because
 * Android creates the activity and it cannot be constructor-injected. Each injection calls get()
 * on the provider, so whether activities share a presenter depends on the provider's scope.
 */
package com.raltetix.buildingbrain.communication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutgoingCallActivity_MembersInjector implements MembersInjector<OutgoingCallActivity> {
  private final Provider<OutgoingCallPresenter> presenterProvider;

  public OutgoingCallActivity_MembersInjector(Provider<OutgoingCallPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OutgoingCallActivity> create(Provider<OutgoingCallPresenter> presenterProvider) {  
      return new OutgoingCallActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OutgoingCallActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment as injectMembers, but without the null check on the instance.
   */
  public static void injectPresenter(OutgoingCallActivity instance, Provider<OutgoingCallPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
