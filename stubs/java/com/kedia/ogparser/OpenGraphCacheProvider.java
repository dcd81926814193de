// Stand-in for OpenGraphParser (com.github.Priyansh-Kedia:OpenGraphParser), which no registry here serves:
// keeps parsed results in the app's shared preferences, by URL, so a page is fetched once.
package com.kedia.ogparser;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenGraphCacheProvider {

    private final SharedPreferences preferences;

    public OpenGraphCacheProvider(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("og_parser_cache", Context.MODE_PRIVATE);
    }

    OpenGraphResult get(String url) {
        String stored = preferences.getString(url, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            return new OpenGraphResult(opt(json, "title"), opt(json, "description"), opt(json, "url"),
                    opt(json, "image"), opt(json, "siteName"), opt(json, "type"));
        } catch (JSONException e) {
            return null;
        }
    }

    void put(String url, OpenGraphResult result) {
        JSONObject json = new JSONObject();
        try {
            json.put("title", result.getTitle());
            json.put("description", result.getDescription());
            json.put("url", result.getUrl());
            json.put("image", result.getImage());
            json.put("siteName", result.getSiteName());
            json.put("type", result.getType());
        } catch (JSONException e) {
            return;
        }
        preferences.edit().putString(url, json.toString()).apply();
    }

    private static String opt(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
