/*
 * Declares a separate Retrofit API for logging in, creating a guest account and listing buildings,
 * and each method returns an Observable that sends its request on subscription. login and
 * getBuildingList use their own response types instead of the generic Response wrapper.
 */
package com.raltetix.buildingbrain.network;

import com.raltetix.buildingbrain.network.response.BuildingResponse;
import com.raltetix.buildingbrain.network.response.LoginResponse;
import com.raltetix.buildingbrain.network.response.Response;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginService {

    @FormUrlEncoded
    @POST("account/login")
    Observable<LoginResponse> login(@Field("email") String email, @Field("password") String password);

    /**
     * Null string fields are dropped from the form, while buildId is always sent.
     */
    @FormUrlEncoded
    @POST("account/create_guest")
    Observable<Response> register(@Field("email") String email,
                                  @Field("password") String password,
                                  @Field("name") String name,
                                  @Field("building_id") int buildId);

    @GET("buildings/list")
    Observable<BuildingResponse> getBuildingList();

}
