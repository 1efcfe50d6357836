/*
 * Creates BbService values for injection. Each get() fetches a RestClient from its provider and
 * passes it to UserModule.provideBBService, so any reuse within the user scope has to happen
 * outside this class.
 */
package com.raltetix.buildingbrain.injection.module;

import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideBBServiceFactory implements Factory<BbService> {
  private final UserModule module;

  private final Provider<RestClient> restClientProvider;

  public UserModule_ProvideBBServiceFactory(UserModule module, Provider<RestClient> restClientProvider) {  
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public BbService get() {  
    // A null from provideBBService raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideBBService(restClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BbService> create(UserModule module, Provider<RestClient> restClientProvider) {  
    return new UserModule_ProvideBBServiceFactory(module, restClientProvider);
  }
}
