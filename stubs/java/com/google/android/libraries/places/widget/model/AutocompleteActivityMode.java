// Stand-in for the Places SDK legacy autocomplete widget (com.google.android.libraries.places:places; the served
// 6.x has no widget.Autocomplete and does not resolve here). Places are looked up with the platform Geocoder.
package com.google.android.libraries.places.widget.model;

/** How the place picker is shown. */
public enum AutocompleteActivityMode {
    OVERLAY
}
