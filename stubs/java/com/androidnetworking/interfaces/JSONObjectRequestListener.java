// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: listener for a JSON object answer.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/** Called on the main thread, once per request, with either the answer or the error. */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
