/*
 * Supplies BbRepo for dependency injection: each get() asks both providers for their current
 * instance and builds a new BbRepo from them, and create() is a static shortcut to the
 * constructor.
 */
package com.raltetix.buildingbrain.data;

import com.raltetix.buildingbrain.network.BbService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BbRepo_Factory implements Factory<BbRepo> {
  private final Provider<BbService> serviceProvider;
  private final Provider<BbDbHelper> dbHelperProvider;

  public BbRepo_Factory(Provider<BbService> serviceProvider, Provider<BbDbHelper> dbHelperProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override 
  public BbRepo get() {  
    return new BbRepo(serviceProvider.get(), dbHelperProvider.get());
  }

  public static Factory<BbRepo> create(Provider<BbService> serviceProvider, Provider<BbDbHelper> dbHelperProvider) {  
    return new BbRepo_Factory(serviceProvider, dbHelperProvider);
  }
}
