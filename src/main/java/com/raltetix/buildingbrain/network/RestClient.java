/*
 * Creates Retrofit service proxies against the server URL held by SessionManager. getBBService
 * adds an OkHttp interceptor that copies the current token into a header on each request, while
 * getLoginService uses a plain client without it; both share the configuration in retrofit.
 */
package com.raltetix.buildingbrain.network;

import com.raltetix.buildingbrain.SessionManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. BbService sends the session's token with each request, read at
 * request time, since the service may be made before login.
 */
@Singleton
public class RestClient {

    static final String TOKEN_HEADER = "token";

    private final SessionManager sessionManager;

    @Inject
    public RestClient(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * Each call builds a new client and service; a null token sends the request with no header
     * rather than an empty one.
     */
    public BbService getBBService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request.Builder request = chain.request().newBuilder();
                        String token = sessionManager.getToken();
                        if (token != null) request.header(TOKEN_HEADER, token);
                        return chain.proceed(request.build());
                    }
                })
                .build();
        return retrofit(client).create(BbService.class);
    }

    public LoginService getLoginService() {
        return retrofit(new OkHttpClient()).create(LoginService.class);
    }

    private Retrofit retrofit(OkHttpClient client) {
        // The base URL is read when this is built, so a service keeps the URL current at its
        // creation. Scalars comes before Gson because Retrofit uses the first converter that
        // accepts a type, so String and primitive bodies skip JSON.
        return new Retrofit.Builder()
                .baseUrl(sessionManager.getServerUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
