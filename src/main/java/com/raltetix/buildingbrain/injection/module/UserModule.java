/*
 * Declares that BbService comes from the RestClient's getBBService; the UserScope annotation lets
 * a component scoped to it reuse one instance.
 */
package com.raltetix.buildingbrain.injection.module;

import com.raltetix.buildingbrain.injection.UserScope;
import com.raltetix.buildingbrain.network.BbService;
import com.raltetix.buildingbrain.network.RestClient;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {
    @Provides
    @UserScope
    BbService provideBBService(RestClient restClient) {
        return restClient.getBBService();
    }
}
