/*
 * Wires PostLocationService and SinchService from objects exposed by a UserComponent, which the
 * Builder requires. Six delegating providers forward get() calls to the matching UserComponent
 * accessors, and a SyncMessageListener factory is built on the repo provider. Two members
 * injectors then combine these providers and fill the fields of whichever service instance is
 * passed to inject(). Every dependency except the sync listener comes from the user component, so
 * any caching is whatever that component applies; this class holds only providers, not service
 * objects.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.PostLocationService;
import com.raltetix.buildingbrain.PostLocationService_MembersInjector;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.communication.IncomingCallListener;
import com.raltetix.buildingbrain.communication.IncomingMessageListener;
import com.raltetix.buildingbrain.communication.SinchService;
import com.raltetix.buildingbrain.communication.SinchService_MembersInjector;
import com.raltetix.buildingbrain.communication.SyncMessageListener;
import com.raltetix.buildingbrain.communication.SyncMessageListener_Factory;
import com.raltetix.buildingbrain.data.BbCache;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.network.BbService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private MembersInjector<PostLocationService> postLocationServiceMembersInjector;
  private Provider<BbService> bbServiceProvider;
  private Provider<BbRepo> bbRepoProvider;
  private Provider<BbCache> bbCacheProvider;
  private Provider<SessionManager> sessionManagerProvider;
  private MembersInjector<SinchService> sinchServiceMembersInjector;
  private Provider<SyncMessageListener> syncMessageListenerProvider;
  private Provider<IncomingMessageListener> incomingMessageListenerProvider;
  private Provider<IncomingCallListener> incomingCallListenerProvider;

  private DaggerServiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() calls userComponent.bbService() anew. A null result throws NullPointerException
    // with the quoted message instead of being injected.
    this.bbServiceProvider =
        new Factory<BbService>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbService get() {
            return Preconditions.checkNotNull(
                userComponent.bbService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bbRepoProvider =
        new Factory<BbRepo>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbRepo get() {
            return Preconditions.checkNotNull(
                userComponent.bbRepo(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.bbCacheProvider =
        new Factory<BbCache>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public BbCache get() {
            return Preconditions.checkNotNull(
                userComponent.bbCache(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Shared by both members injectors below, so the two services draw their session manager
    // through the same provider.
    this.sessionManagerProvider =
        new Factory<SessionManager>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public SessionManager get() {
            return Preconditions.checkNotNull(
                userComponent.sessionManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Placed after the four providers it takes, since create() captures their current field
    // values; moving it earlier would pass nulls.
    this.postLocationServiceMembersInjector =
        PostLocationService_MembersInjector.create(bbServiceProvider, bbRepoProvider, bbCacheProvider, sessionManagerProvider);

    // The one dependency not taken from the user component. It is built here from bbRepoProvider,
    // which must therefore be assigned first.
    this.syncMessageListenerProvider =
        SyncMessageListener_Factory.create(bbRepoProvider);

    this.incomingMessageListenerProvider =
        new Factory<IncomingMessageListener>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public IncomingMessageListener get() {
            return Preconditions.checkNotNull(
                userComponent.incomingMessageListener(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.incomingCallListenerProvider =
        new Factory<IncomingCallListener>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public IncomingCallListener get() {
            return Preconditions.checkNotNull(
                userComponent.incomingCallListener(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned last because it needs the sync, incoming-message, incoming-call and session-manager
    // providers to be set already.
    this.sinchServiceMembersInjector =
        SinchService_MembersInjector.create(syncMessageListenerProvider, incomingMessageListenerProvider, incomingCallListenerProvider, sessionManagerProvider);
  }

  @Override
  public void inject(PostLocationService service) {
    postLocationServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(SinchService service) {
    sinchServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException when userComponent(...) was skipped; the setter itself
     * throws NullPointerException on null.
     */
    public ServiceComponent build() {
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
