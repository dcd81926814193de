// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: listener for an image answer.
package com.androidnetworking.interfaces;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

/** Called on the main thread, once per request, with either the decoded image or the error. */
public interface BitmapRequestListener {
    void onResponse(Bitmap response);

    void onError(ANError anError);
}
