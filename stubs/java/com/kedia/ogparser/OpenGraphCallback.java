// Stand-in for OpenGraphParser (com.github.Priyansh-Kedia:OpenGraphParser), which no registry here serves:
// what a parse reports. Both calls come on the main thread.
package com.kedia.ogparser;

public interface OpenGraphCallback {
    /** urlPassed is the URL given to parse(). */
    void onPostResponse(OpenGraphResult openGraphResult, String urlPassed);

    void onError(String error);
}
