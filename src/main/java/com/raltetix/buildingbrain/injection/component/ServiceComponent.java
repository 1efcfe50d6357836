/*
 * Declares the service-scoped component that injects PostLocationService and SinchService using
 * objects exposed by a UserComponent.
 */
package com.raltetix.buildingbrain.injection.component;

import com.raltetix.buildingbrain.PostLocationService;
import com.raltetix.buildingbrain.communication.SinchService;
import com.raltetix.buildingbrain.injection.ServiceScope;

import dagger.Component;

@ServiceScope
@Component(dependencies = UserComponent.class)
public interface ServiceComponent {

    void inject(PostLocationService postLocationService);

    void inject(SinchService sinchService);

}
