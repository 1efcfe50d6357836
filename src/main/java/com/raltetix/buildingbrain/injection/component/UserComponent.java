/*
 * Declares the user-scoped graph. It depends on ApplicationComponent, adds UserModule bindings,
 * and exposes the listed objects. Dependent components such as ServiceComponent and
 * FragmentComponent can use only the accessors declared here.
 */
package com.raltetix.buildingbrain.injection.component;

import android.app.Application;
import android.content.Context;

import com.raltetix.buildingbrain.BbPreferences;
import com.raltetix.buildingbrain.LocationScheduler;
import com.raltetix.buildingbrain.SessionManager;
import com.raltetix.buildingbrain.communication.IncomingCallListener;
import com.raltetix.buildingbrain.communication.IncomingMessageListener;
import com.raltetix.buildingbrain.data.BbCache;
import com.raltetix.buildingbrain.data.BbDummyService;
import com.raltetix.buildingbrain.data.BbRepo;
import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.injection.UserScope;
import com.raltetix.buildingbrain.injection.module.UserModule;
import com.raltetix.buildingbrain.network.BbService;

import dagger.Component;

@UserScope
@Component(dependencies = ApplicationComponent.class, modules = UserModule.class)
public interface UserComponent {


    /**
     * Qualified with ApplicationContext, so a dependent asking for an unqualified Context would
     * not match this accessor.
     */
    @ApplicationContext
    Context context();
    SessionManager sessionManager();
    LocationScheduler locationScheduler();
    BbService bbService();
    BbDummyService bbDummyService();
    BbRepo bbRepo();
    BbPreferences bbPreferences();
    BbCache bbCache();

    Application application();

    IncomingMessageListener incomingMessageListener();
    IncomingCallListener incomingCallListener();

}
