/*
 * Supplies the Application as a singleton, both as a plain Application and as a Context qualified
 * with @ApplicationContext, and takes LoginService from the RestClient.
 */
package com.raltetix.buildingbrain.injection.module;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.RestClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ApplicationContext
    Context provideContext() {
        // The Context handed out is the application itself, so it outlives any activity.
        return application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    LoginService provideLoginService(RestClient restClient) {
        // Singleton scope means the LoginService is taken once from the injected RestClient and
        // then shared within the component.
        return restClient.getLoginService();
    }
}
