// Stand-in for the Places SDK legacy autocomplete widget (com.google.android.libraries.places:places; the served
// 6.x has no widget.Autocomplete and does not resolve here). Places are looked up with the platform Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        Places.apiKey = apiKey;
    }

    public static synchronized PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
