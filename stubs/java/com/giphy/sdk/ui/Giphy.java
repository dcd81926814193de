// Stand-in for the Giphy SDK (com.giphy.sdk:ui), which no registry here serves: SDK set-up.
package com.giphy.sdk.ui;

import android.content.Context;

import com.giphy.sdk.analytics.GiphyPingbacks;

public final class Giphy {

    private Giphy() {
    }

    /** Makes the application context available as GiphyPingbacks.context. There is no GIF service to key. */
    public static void configure(Context context, String apiKey, boolean verificationMode) {
        GiphyPingbacks.context = context.getApplicationContext();
    }
}
