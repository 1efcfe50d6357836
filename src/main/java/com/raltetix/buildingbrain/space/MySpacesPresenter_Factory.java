/*
 * Builds a presenter from repository, service and context providers, then runs the members
 * injector over it. Each get call creates a new presenter.
 */
package com.raltetix.buildingbrain.space;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySpacesPresenter_Factory implements Factory<MySpacesPresenter> {
  
  private final MembersInjector<MySpacesPresenter> mySpacesPresenterMembersInjector;
  private final Provider<BbRepo> repoProvider;
  private final Provider<BbService> serviceProvider;
  private final Provider<Context> contextProvider;

  public MySpacesPresenter_Factory(MembersInjector<MySpacesPresenter> mySpacesPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {    
    // These asserts run only when the JVM enables assertions; otherwise a null provider fails
    // later, in get.
    assert mySpacesPresenterMembersInjector != null;
    this.mySpacesPresenterMembersInjector = mySpacesPresenterMembersInjector;    
    assert repoProvider != null;
    this.repoProvider = repoProvider;    
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;    
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySpacesPresenter get() {    
    // The constructor receives fresh provider values on every call. The injector then fills any
    // injected members before the presenter is returned.
    return MembersInjectors.injectMembers(
        mySpacesPresenterMembersInjector, new MySpacesPresenter(
            repoProvider.get(), serviceProvider.get(), contextProvider.get()));
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static Factory<MySpacesPresenter> create(
      MembersInjector<MySpacesPresenter> mySpacesPresenterMembersInjector,
      Provider<BbRepo> repoProvider,
      Provider<BbService> serviceProvider,
      Provider<Context> contextProvider) {    
    return new MySpacesPresenter_Factory(
        mySpacesPresenterMembersInjector, repoProvider, serviceProvider, contextProvider);
  }
}
