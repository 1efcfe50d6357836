/*
 * Root singleton-scoped Dagger component built from ApplicationModule. Its provision methods
 * expose these bindings to code that holds the component and to components that declare it as a
 * dependency.
 */
package com.raltetix.buildingbrain.injection.component;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.LocationScheduleReceiver;
import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.module.ApplicationModule;
import com.raltetix.buildingbrain.network.LoginService;
import com.raltetix.buildingbrain.network.RestClient;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class})
public interface ApplicationComponent {

    // The qualifier is required here, or the returned Context would not match the qualified
    // binding.
    @ApplicationContext Context context();
    Application application();
    SessionManager sessionManager();
    LocationScheduler locationScheduler();
    LoginService loginService();
    RestClient restClient();

    // Android instantiates broadcast receivers itself, so the receiver's fields are only filled
    // when this is called on it.
    void inject(LocationScheduleReceiver locationScheduleReceiver);

}
