// Stand-in for the Places SDK legacy autocomplete widget (com.google.android.libraries.places:places; the served
// 6.x has no widget.Autocomplete and does not resolve here). Places are looked up with the platform Geocoder.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The place picker: the user types a place, picks one of the Geocoder's matches, and the activity
 * finishes with RESULT_OK and that place (read with Autocomplete.getPlaceFromIntent). Back gives
 * RESULT_CANCELED. Needs an <activity> entry in the app's manifest.
 */
public class AutocompleteActivity extends Activity {

    private final List<Address> matches = new ArrayList<>();
    private ArrayAdapter<String> labels;
    private int query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode extra is never read, so the picker always fills the screen, unlike the Places
        // SDK, where OVERLAY shows it over the calling screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setSingleLine(true);
        search.setHint("Search");
        ListView list = new ListView(this);
        labels = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(labels);
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                lookUp(s.toString().trim());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(matches.get(position)));
    }

    private void lookUp(final String text) {
        final int mine = ++query;
        if (text.isEmpty() || !Geocoder.isPresent()) {
            show(mine, new ArrayList<>());
            return;
        }
        new Thread(() -> {
            List<Address> found;
            try {
                found = new Geocoder(this, Locale.getDefault()).getFromLocationName(text, 5);
            } catch (IOException e) {
                found = null;
            }
            final List<Address> result = found == null ? new ArrayList<>() : found;
            runOnUiThread(() -> show(mine, result));
        }, "PlaceLookup").start();
    }

    private void show(int forQuery, List<Address> found) {
        if (forQuery != query) {
            return;
        }
        matches.clear();
        labels.clear();
        for (Address address : found) {
            if (address.hasLatitude() && address.hasLongitude()) {
                matches.add(address);
                labels.add(label(address));
            }
        }
    }

    private static String label(Address address) {
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        if (address.getFeatureName() != null) {
            return address.getFeatureName();
        }
        return address.getLocality() != null ? address.getLocality() : address.getCountryName();
    }

    private void pick(Address address) {
        List<String> fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        Intent result = new Intent();
        String latLng = address.getLatitude() + "," + address.getLongitude();
        if (fields.contains("ID")) {
            // The ID is "geo:" plus the coordinates, not a Places place ID as the SDK gives.
            result.putExtra(Autocomplete.EXTRA_PLACE_ID, "geo:" + latLng);
        }
        if (fields.contains("NAME")) {
            result.putExtra(Autocomplete.EXTRA_PLACE_NAME, label(address));
        }
        if (fields.contains("LAT_LNG")) {
            result.putExtra(Autocomplete.EXTRA_PLACE_LAT_LNG, new LatLng(address.getLatitude(), address.getLongitude()));
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
