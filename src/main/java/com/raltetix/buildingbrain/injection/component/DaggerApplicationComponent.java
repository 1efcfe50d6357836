/*
 * Implements ApplicationComponent by building a graph of providers once, in initialize, from the
 * ApplicationModule given to its Builder. Context feeds SessionManager and LocationScheduler,
 * SessionManager feeds RestClient, and RestClient feeds LoginService. Every provider is wrapped in
 * ScopedProvider, so each object is created on its first get() and the same instance is returned
 * afterwards. The receiver's members injector reuses those cached providers.
 */
package com.raltetix.buildingbrain.injection.component;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.LocationScheduleReceiver;
import com.raltetix.buildingbrain.LocationScheduleReceiver_MembersInjector;
import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.LocationScheduler_Factory;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.SessionManager_Factory;
import com.raltetix.buildingbrain.injection.module.ApplicationModule;
import com.raltetix.buildingbrain.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.raltetix.buildingbrain.injection.module.ApplicationModule_ProvideContextFactory;
import com.raltetix.buildingbrain.injection.module.ApplicationModule_ProvideLoginServiceFactory;
import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.RestClient;
import com.raltetix.buildingbrain.network.RestClient_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<LocationScheduler> locationSchedulerProvider;
  private Provider<LoginService> provideLoginServiceProvider;
  private Provider<RestClient> restClientProvider;
  private MembersInjector<LocationScheduleReceiver> locationScheduleReceiverMembersInjector;
  private Provider<Application> provideApplicationProvider;

  private DaggerApplicationComponent(Builder builder) {
    // This assert checks only when assertions are enabled; build() is the sole caller and passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider references at creation, so a dependency's
   * field must already be assigned; moving the RestClient line above SessionManager would hand it
   * a null provider.
   */
  private void initialize(final Builder builder) {

    // Wrapping in ScopedProvider is what gives @Singleton behaviour: nothing is created here, only
    // on the first get().
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    this.sessionManagerProvider = ScopedProvider.create(SessionManager_Factory.create(provideContextProvider));

    this.locationSchedulerProvider = ScopedProvider.create(LocationScheduler_Factory.create(provideContextProvider));

    this.restClientProvider = ScopedProvider.create(RestClient_Factory.create(sessionManagerProvider));

    this.provideLoginServiceProvider = ScopedProvider.create(ApplicationModule_ProvideLoginServiceFactory.create(builder.applicationModule, restClientProvider));

    // Not scoped, since it only writes fields; each inject call pulls the shared LocationScheduler
    // and SessionManager.
    this.locationScheduleReceiverMembersInjector = LocationScheduleReceiver_MembersInjector.create(locationSchedulerProvider, sessionManagerProvider);

    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public SessionManager sessionManager() {
    return sessionManagerProvider.get();
  }

  @Override
  public LocationScheduler locationScheduler() {
    return locationSchedulerProvider.get();
  }

  @Override
  public LoginService loginService() {
    return provideLoginServiceProvider.get();
  }

  @Override
  public RestClient restClient() {
    return restClientProvider.get();
  }

  @Override
  public void inject(LocationScheduleReceiver locationScheduleReceiver) {
    locationScheduleReceiverMembersInjector.injectMembers(locationScheduleReceiver);
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;
  
    private Builder() {  
    }
  
    /**
     * An unset module is caught here, e.g. builder().build() throws IllegalStateException.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module throws NullPointerException immediately, so build() only has to detect the
      // setter never being called.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
