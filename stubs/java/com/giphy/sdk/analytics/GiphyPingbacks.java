// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves: the holder of the context the
// SDK was configured with. The app reads it as an application-wide context.
package com.giphy.sdk.analytics;

import android.content.Context;

public final class GiphyPingbacks {

    /** The application context given to Giphy.configure; null before it. */
    public static Context context;

    private GiphyPingbacks() {
    }
}
