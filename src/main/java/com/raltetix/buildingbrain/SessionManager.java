/*
 * Stores the login result in a private SharedPreferences file and answers session questions from
 * it. The server URL comes from a string resource read once, at construction.
 */
package com.raltetix.buildingbrain;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltetix.buildingbrain.injection.ApplicationContext;
import com.raltetix.buildingbrain.network.response.LoginResponse;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the logged-in user's session in SharedPreferences.
 */
@Singleton
public class SessionManager {

    private static final String PREFS_NAME = "session";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences prefs;
    private final String serverUrl;

    @Inject
    public SessionManager(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        serverUrl = context.getString(R.string.server_url);
    }

    public void createLoginSession(String email, LoginResponse response) {
        // apply writes to disk in the background, but reads through the same prefs see the new
        // values at once. So isLoggedIn is true right after this returns.
        prefs.edit()
                .putString(KEY_EMAIL, email)
                .putLong(KEY_USER_ID, response.getUserId())
                .putString(KEY_TOKEN, response.getToken())
                .apply();
    }

    public boolean isLoggedIn() {
        // A stored token is the only sign of a session. Email and user id play no part.
        return getToken() != null;
    }

    public long getUserId() {
        return prefs.getLong(KEY_USER_ID, 0);
    }

    public String getToken() {
        return prefs.getString(KEY_TOKEN, null);
    }

    public String getServerUrl() {
        return serverUrl;
    }
}
