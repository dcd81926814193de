// Stand-in for the Places SDK legacy autocomplete widget (com.google.android.libraries.places:places; the served
// 6.x has no widget.Autocomplete and does not resolve here). Places are looked up with the platform Geocoder.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/** A picked place. */
public class Place {

    /** The place fields a caller asks for. */
    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }

    private final String id;
    private final String name;
    private final LatLng latLng;

    public Place(@Nullable String id, @Nullable String name, @Nullable LatLng latLng) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }
}
