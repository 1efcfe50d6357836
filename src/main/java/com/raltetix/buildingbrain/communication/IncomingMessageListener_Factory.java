/*
 * Builds a new IncomingMessageListener from the provided context on every get(). Unlike the other
 * factories it has no members-injection step; any sharing per user scope depends on what wraps it.
 */
package com.raltetix.buildingbrain.communication;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomingMessageListener_Factory implements Factory<IncomingMessageListener> {
  private final Provider<Context> contextProvider;

  public IncomingMessageListener_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IncomingMessageListener get() {  
    return new IncomingMessageListener(contextProvider.get());
  }

  public static Factory<IncomingMessageListener> create(Provider<Context> contextProvider) {  
    return new IncomingMessageListener_Factory(contextProvider);
  }
}
