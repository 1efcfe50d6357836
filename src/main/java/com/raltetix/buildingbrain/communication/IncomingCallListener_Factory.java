/*
 * Supplies IncomingCallListener objects for Dagger. Each get() takes a context and a repository
 * from their providers, constructs a new listener, and then runs the members injector over it
 * before returning it. The three collaborators are fixed at construction, and the null assertions
 * only fire when Java assertions are enabled. create is a static shortcut for the constructor.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IncomingCallListener_Factory implements Factory<IncomingCallListener> {
  private final MembersInjector<IncomingCallListener> incomingCallListenerMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<BbRepo> repoProvider;

  public IncomingCallListener_Factory(
      MembersInjector<IncomingCallListener> incomingCallListenerMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider) {  
    assert incomingCallListenerMembersInjector != null;
    this.incomingCallListenerMembersInjector = incomingCallListenerMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public IncomingCallListener get() {  
    // Constructor injection happens first, and field or method injection is applied afterwards to
    // the finished object.
    return MembersInjectors.injectMembers(
        incomingCallListenerMembersInjector, new IncomingCallListener(contextProvider.get(), repoProvider.get()));
  }

  public static Factory<IncomingCallListener> create(
      MembersInjector<IncomingCallListener> incomingCallListenerMembersInjector,
      Provider<Context> contextProvider,
      Provider<BbRepo> repoProvider) {  
    return new IncomingCallListener_Factory(
        incomingCallListenerMembersInjector, contextProvider, repoProvider);
  }
}
