/*
 * Supplies a LoginService on demand. Each get() takes a RestClient from its provider, passes it to
 * ApplicationModule.provideLoginService and rejects a null result; create is a static shorthand
 * for the constructor.
 */
package com.raltetix.buildingbrain.injection.module;

import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.RestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final ApplicationModule module;

  private final Provider<RestClient> restClientProvider;

  public ApplicationModule_ProvideLoginServiceFactory(ApplicationModule module, Provider<RestClient> restClientProvider) {  
    assert module != null;
    this.module = module;
    assert restClientProvider != null;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public LoginService get() {  
    // If the module method returns null, this throws a NullPointerException with the given
    // message, because the provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideLoginService(restClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(ApplicationModule module, Provider<RestClient> restClientProvider) {  
    return new ApplicationModule_ProvideLoginServiceFactory(module, restClientProvider);
  }
}
