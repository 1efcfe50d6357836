/*
 * Builds the object graph for the login and registration screens on top of an
 * ApplicationComponent, which must be supplied to the Builder. LoginService and SessionManager are
 * pulled from that parent on every request. They feed the two presenter factories, and each
 * presenter factory feeds a members injector that inject() runs against the activity passed in. No
 * ScopedProvider wraps anything here, so this component keeps no instances of its own and every
 * lookup defers to the parent or to a presenter factory.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.loading.LoginActivity;
import com.raltetix.buildingbrain.loading.LoginActivity_MembersInjector;
import com.raltetix.buildingbrain.loading.LoginPresenter;
import com.raltetix.buildingbrain.loading.LoginPresenter_Factory;
import com.raltetix.buildingbrain.loading.RegisterActivity;
import com.raltetix.buildingbrain.loading.RegisterActivity_MembersInjector;
import com.raltetix.buildingbrain.loading.RegisterPresenter;
import com.raltetix.buildingbrain.loading.RegisterPresenter_Factory;
import com.raltetix.buildingbrain.network.LoginService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private Provider<LoginService> loginServiceProvider;
  private Provider<SessionManager> sessionManagerProvider;

  private DaggerLoginActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Delegating provider: each get() asks the parent component again and turns a null result into
    // a NullPointerException carrying the quoted message, instead of handing null to a presenter.
    this.loginServiceProvider =
        new Factory<LoginService>() {
          // The field initializer reads builder.applicationComponent once, when the factory is
          // created, so later changes to the builder do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LoginService get() {
            return Preconditions.checkNotNull(
                applicationComponent.loginService(), "Cannot return null from a non-@Nullable component method");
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

    // Must come after the two delegating providers, because create() receives their current field
    // values and reordering would hand it null providers. The noOp injector means the presenter
    // gets no field injection after it is constructed.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), loginServiceProvider, sessionManagerProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), loginServiceProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException if applicationComponent(...) was never called. The setter
     * already rejects null, so a skipped call is the only way the dependency can be missing.
     */
    public LoginActivityComponent build() {
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginActivityComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
