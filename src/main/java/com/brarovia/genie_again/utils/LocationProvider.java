/*
 * Picks a provider with enabledProvider, then asks LocationManager for fixes and hands each one,
 * turned into a GPSCoordinates, to the caller's LocationCallback on the main looper. When no
 * provider is enabled, both request paths show the location-off dialog and request nothing. Single
 * requests make a fresh listener each time and keep no reference to it, while regular requests
 * share one static listener, so at most one regular subscription exists and removeLocationUpdates
 * is what ends it.
 */
package com.brarovia.genie_again.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.brarovia.genie_again.adapter.KismetRequestAdapter;

/**
 * Device location through the platform LocationManager. A single fix or regular fixes are
 * delivered to a LocationCallback on the main thread. The network provider is preferred, so a
 * coarse permission is enough; callers ask for the location permission before calling.
 * When no provider is enabled the "location is off" dialog is shown instead.
 */
public class LocationProvider {

    public interface LocationCallback {
        void onNewLocationAvailable(GPSCoordinates location);
    }

    /**
     * Both constructors take latitude first and then longitude, the reverse of the field order,
     * and both overwrite the -1 starting values.
     */
    public static class GPSCoordinates {
        public float longitude = -1;
        public float latitude = -1;

        public GPSCoordinates(float theLatitude, float theLongitude) {
            longitude = theLongitude;
            latitude = theLatitude;
        }

        /**
         * Narrowing to float keeps about seven significant digits, so 51.5073509 can come back as
         * about 51.50735.
         */
        public GPSCoordinates(double theLatitude, double theLongitude) {
            longitude = (float) theLongitude;
            latitude = (float) theLatitude;
        }
    }

    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes; the L suffix keeps the product a long.
     */
    private static final long REGULAR_UPDATE_INTERVAL_MS = 10 * 60 * 1000L;
    private static final float REGULAR_UPDATE_DISTANCE_M = 100f;

    /**
     * The one listener of requestRegularUpdates; a new request replaces it.
     */
    private static LocationListener regularListener;

    public static void requestSingleUpdate(Context context, LocationCallback callback) {
        // Passing a null listener means the dialog opens the location settings itself and reports
        // nothing back.
        requestSingleUpdate(context, callback, null);
    }

    /**
     * gpsDialogListener receives the answer of the "location is off" dialog: onClick(true) when the
     * user agrees to turn location on, onCancelled() otherwise. Without it the dialog opens the
     * location settings itself.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(Context context, final LocationCallback callback,
                                           KismetRequestAdapter.ConfirmationClickListener gpsDialogListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = enabledProvider(locationManager);
        // With both providers off, no request is made and the callback is never called.
        if (provider == null) {
            showGPSDiabledDialog(context, gpsDialogListener);
            return;
        }
        // The callback fires at most once, and since this listener is not stored,
        // removeLocationUpdates cannot cancel it.
        locationManager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }
        }, Looper.getMainLooper());
    }

    public static void requestRegularUpdates(Context context, LocationCallback callback) {
        requestRegularUpdates(context, callback, null);
    }

    /**
     * Fixes arrive every REGULAR_UPDATE_INTERVAL_MS or REGULAR_UPDATE_DISTANCE_M of movement until
     * removeLocationUpdates is called.
     */
    @SuppressLint("MissingPermission")
    public static void requestRegularUpdates(Context context, final LocationCallback callback,
                                             KismetRequestAdapter.ConfirmationClickListener gpsDialogListener) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = enabledProvider(locationManager);
        if (provider == null) {
            showGPSDiabledDialog(context, gpsDialogListener);
            return;
        }
        // The old listener is unregistered before the field is overwritten; otherwise it would
        // keep receiving fixes with no reference left to remove it.
        if (regularListener != null) {
            locationManager.removeUpdates(regularListener);
        }
        regularListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }
        };
        locationManager.requestLocationUpdates(provider, REGULAR_UPDATE_INTERVAL_MS, REGULAR_UPDATE_DISTANCE_M,
                regularListener, Looper.getMainLooper());
    }

    public static void removeLocationUpdates(Context context) {
        // Does nothing when no regular request is active, which also makes repeated calls
        // harmless.
        if (regularListener == null) return;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManager.removeUpdates(regularListener);
        // Cleared so a later requestRegularUpdates or removeLocationUpdates does not try to remove
        // a listener that is already gone.
        regularListener = null;
    }

    public static void showGPSDiabledDialog(Context context) {
        showGPSDiabledDialog(context, null);
    }

    private static void showGPSDiabledDialog(final Context context,
                                             final KismetRequestAdapter.ConfirmationClickListener listener) {
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only its two buttons close it and report to the listener.
        new AlertDialog.Builder(context)
                .setTitle("Location is turned off")
                .setMessage("Please turn on location to continue.")
                .setCancelable(false)
                .setPositiveButton("Settings", (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick(true);
                    } else {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (listener != null) listener.onCancelled();
                })
                .show();
    }

    /**
     * Network is tried first and GPS only when network is disabled: with GPS on and network off
     * the result is GPS_PROVIDER, and with both off it is null.
     */
    private static String enabledProvider(LocationManager locationManager) {
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }
}
