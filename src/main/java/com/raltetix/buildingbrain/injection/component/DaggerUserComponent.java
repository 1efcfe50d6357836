/*
 * Builds the per-user object graph that UserComponent exposes, on top of an ApplicationComponent
 * and an optional UserModule. Context, SessionManager, LocationScheduler, RestClient and
 * Application are forwarded from the parent on every call. The BbService, dummy service, database
 * helper, repo, preferences, cache and both incoming listeners are wrapped in ScopedProvider, so
 * each is created once and then reused for the life of this component. initialize() assigns each
 * provider before any factory that consumes it, and every public accessor simply calls get() on
 * its provider.
 */
package com.raltetix.buildingbrain.injection.component;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.BbPreferences_Factory;
import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.communication.IncomingCallListener;
import com.raltetix.buildingbrain.communication.IncomingCallListener_Factory;
import com.raltetix.buildingbrain.communication.IncomingMessageListener;
import com.raltetix.buildingbrain.communication.IncomingMessageListener_Factory;
import com.raltetix.buildingbrain.data.BbCache;
import com.raltetix.buildingbrain.data.BbCache_Factory;
import com.raltetix.buildingbrain.data.BbDbHelper;
import com.raltetix.buildingbrain.data.BbDbHelper_Factory;
import com.raltetix.buildingbrain.data.BbDummyService;
import com.raltetix.buildingbrain.data.BbDummyService_Factory;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.data.BbRepo_Factory;
import com.raltetix.buildingbrain.injection.module.UserModule;
import com.raltetix.buildingbrain.injection.module.UserModule_ProvideBBServiceFactory;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.RestClient;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerUserComponent implements UserComponent {
  private Provider<Context> contextProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private Provider<LocationScheduler> locationSchedulerProvider;
  private Provider<RestClient> restClientProvider;
  private Provider<BbService> provideBBServiceProvider;
  private Provider<BbDummyService> bbDummyServiceProvider;
  private Provider<BbDbHelper> bbDbHelperProvider;
  private Provider<BbRepo> bbRepoProvider;
  private Provider<BbPreferences> bbPreferencesProvider;
  private Provider<BbCache> bbCacheProvider;
  private Provider<Application> applicationProvider;
  private Provider<IncomingMessageListener> incomingMessageListenerProvider;
  private Provider<IncomingCallListener> incomingCallListenerProvider;

  private DaggerUserComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each parent-backed provider copies builder.applicationComponent when it is created and calls
    // the matching accessor on every get(). A null result throws NullPointerException with the
    // quoted message.
    this.contextProvider =
        new Factory<Context>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.sessionManagerProvider =
        new Factory<SessionManager>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.locationSchedulerProvider =
        new Factory<LocationScheduler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LocationScheduler get() {
            return Preconditions.checkNotNull(
                applicationComponent.locationScheduler(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.restClientProvider =
        new Factory<RestClient>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public RestClient get() {
            return Preconditions.checkNotNull(
                applicationComponent.restClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Cached per component: ScopedProvider keeps the first BbService the module makes from the
    // RestClient and returns it on later calls. builder.userModule is read here, which is why
    // build() fills in a default module before construction.
    this.provideBBServiceProvider =
        ScopedProvider.create(UserModule_ProvideBBServiceFactory.create(builder.userModule, restClientProvider));

    this.bbDummyServiceProvider =
        ScopedProvider.create(BbDummyService_Factory.create());

    // The database helper is built from the application context and cached. The noOp injector
    // means no field injection follows construction.
    this.bbDbHelperProvider =
        ScopedProvider.create(BbDbHelper_Factory.create(MembersInjectors.<BbDbHelper>noOp(), contextProvider));

    // Must follow provideBBServiceProvider and bbDbHelperProvider, whose current values create()
    // captures. Because both are scoped, the repo, its service and its helper are each single
    // instances within this component.
    this.bbRepoProvider =
        ScopedProvider.create(BbRepo_Factory.create(provideBBServiceProvider, bbDbHelperProvider));

    this.bbPreferencesProvider =
        ScopedProvider.create(BbPreferences_Factory.create(contextProvider));

    this.bbCacheProvider =
        ScopedProvider.create(BbCache_Factory.create(contextProvider));

    // Reached only through application(), which asks the parent on every call.
    this.applicationProvider =
        new Factory<Application>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.incomingMessageListenerProvider =
        ScopedProvider.create(IncomingMessageListener_Factory.create(contextProvider));

    // Assigned last since it needs the scoped bbRepoProvider. A new DaggerUserComponent therefore
    // gets its own listener and its own repo, while one component hands the same pair to every
    // caller.
    this.incomingCallListenerProvider =
        ScopedProvider.create(IncomingCallListener_Factory.create(MembersInjectors.<IncomingCallListener>noOp(), contextProvider, bbRepoProvider));
  }

  /**
   * Dependent components call these accessors. Scoped ones return the cached instance, and
   * parent-backed ones re-query the ApplicationComponent each time.
   */
  @Override
  public Context context() {
    return contextProvider.get();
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
  public BbService bbService() {
    return provideBBServiceProvider.get();
  }

  @Override
  public BbDummyService bbDummyService() {
    return bbDummyServiceProvider.get();
  }

  @Override
  public BbRepo bbRepo() {
    return bbRepoProvider.get();
  }

  @Override
  public BbPreferences bbPreferences() {
    return bbPreferencesProvider.get();
  }

  @Override
  public BbCache bbCache() {
    return bbCacheProvider.get();
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public IncomingMessageListener incomingMessageListener() {
    return incomingMessageListenerProvider.get();
  }

  @Override
  public IncomingCallListener incomingCallListener() {
    return incomingCallListenerProvider.get();
  }

  public static final class Builder {
    private UserModule userModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A missing UserModule is replaced with a default one, but a missing ApplicationComponent
     * throws IllegalStateException, since the parent-backed providers would have nothing to call.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null with NullPointerException. Calling it again before build() replaces the
     * previous module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
