// Stand-in for the Places SDK legacy autocomplete widget (com.google.android.libraries.places:places; the served
// 6.x has no widget.Autocomplete and does not resolve here). Places are looked up with the platform Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {

    private Places() {
    }

    /** The places come from the platform Geocoder, which needs no key. */
    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
