/*
 * Builds SyncMessageListener instances for injection; each get constructs a new listener around
 * the repository its provider returns.
 */
package com.raltetix.buildingbrain.communication;

import com.raltetix.buildingbrain.data.BbRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMessageListener_Factory implements Factory<SyncMessageListener> {
  private final Provider<BbRepo> repoProvider;
  
  public SyncMessageListener_Factory(Provider<BbRepo> repoProvider) {  
    // Checked only when assertions are enabled; a null provider otherwise fails on the first get.
    assert repoProvider != null;
    this.repoProvider = repoProvider;
  }

  @Override
  public SyncMessageListener get() {
    // No caching here, so every call yields a separate listener instance.
    return new SyncMessageListener(repoProvider.get());
  }

  public static Factory<SyncMessageListener> create(Provider<BbRepo> repoProvider) {    
    return new SyncMessageListener_Factory(repoProvider);
  }
}
