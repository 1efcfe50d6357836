package com.raltetix.buildingbrain.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Carries what the session keeps: the user's id and the token that later calls send.
 */
public class LoginResponse extends Response {

    @SerializedName("user_id")
    long userId;
    String token;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
