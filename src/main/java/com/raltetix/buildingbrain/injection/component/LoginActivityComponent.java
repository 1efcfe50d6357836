/*
 * Declares the activity-scoped component that injects the login and register activities from
 * objects the ApplicationComponent exposes.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.injection.ActivityScope;
import com.raltetix.buildingbrain.loading.LoginActivity;
import com.raltetix.buildingbrain.loading.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class)
public interface LoginActivityComponent {

    void inject(LoginActivity loginActivity);

    void inject(RegisterActivity registerActivity);

}
