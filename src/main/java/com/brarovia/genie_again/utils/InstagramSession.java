/*
 * Persists the Instagram token and user id in a private SharedPreferences file that outlives the
 * process; the getters return null until storeAccessToken has run.
 */
package com.brarovia.genie_again.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Instagram access token and Instagram user id of the connected account.
 */
public class InstagramSession {
    private static final String SHARED = "Instagram_Preferences";
    private static final String API_ACCESS_TOKEN = "access_token";
    private static final String API_ID = "id";

    private final SharedPreferences sharedPref;

    public InstagramSession(Context context) {
        sharedPref = context.getSharedPreferences(SHARED, Context.MODE_PRIVATE);
    }

    /**
     * Both keys go through one editor so they are saved together; apply updates memory at once and
     * writes to disk in the background.
     */
    public void storeAccessToken(String accessToken, String id) {
        sharedPref.edit()
                .putString(API_ACCESS_TOKEN, accessToken)
                .putString(API_ID, id)
                .apply();
    }

    public String getAccessToken() {
        return sharedPref.getString(API_ACCESS_TOKEN, null);
    }

    public String getId() {
        return sharedPref.getString(API_ID, null);
    }
}
