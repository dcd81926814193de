// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: listener for a JSON object answer together with the OkHttp response it came in.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * Called on the main thread, once per request. The response's status and headers can be read; its
 * body has already been read into the JSON object.
 */
public interface OkHttpResponseAndJSONObjectRequestListener {
    void onResponse(Response okHttpResponse, JSONObject response);

    void onError(ANError anError);
}
