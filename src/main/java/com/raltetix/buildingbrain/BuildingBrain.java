/*
 * Builds the application's dependency graph once at startup and hands it to screens and services.
 * The application component comes first because the user component is built on top of it. Both
 * last as long as the process.
 */
package com.raltetix.buildingbrain;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.injection.component.ApplicationComponent;
import com.raltetix.buildingbrain.injection.component.DaggerApplicationComponent;
import com.raltetix.buildingbrain.injection.component.DaggerUserComponent;
import com.raltetix.buildingbrain.injection.component.UserComponent;
import com.raltetix.buildingbrain.injection.module.ApplicationModule;

public class BuildingBrain extends Application {

    private ApplicationComponent applicationComponent;
    private UserComponent userComponent;

    /**
     * Works from any context because it goes through the application context. The cast throws
     * ClassCastException if the running Application is of another class.
     */
    public static BuildingBrain get(Context context) {
        return (BuildingBrain) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Splash and its activity component need a user component before anybody logs in.
        userComponent = DaggerUserComponent.builder().applicationComponent(applicationComponent).build();
    }

    public ApplicationComponent getComponent() {
        return applicationComponent;
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }
}
