// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: progress of a request body being sent.
package com.androidnetworking.interfaces;

/** Called on the main thread as the request body is written; totalBytes is -1 when unknown. */
public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
