/*
 * Takes one location reading and hands it to a callback. requestSingleUpdate first checks the fine
 * and coarse location permissions, then asks LocationManager for a single update from the network
 * provider, or from GPS when the network provider cannot be used. The reading is delivered on the
 * main looper and wrapped as a GPSCoordinates. If there is no LocationManager, no permission or no
 * enabled provider, the callback is never called, and the caller has no signal for this.
 */
package com.app.freshspin.driver.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Takes one location fix from the platform LocationManager: the network provider when it is on,
 * else GPS. Without a permission or an enabled provider nothing is delivered.
 */
public class SingleShotLocationProvider {

    public interface LocationCallback {
        void onNewLocationAvailable(GPSCoordinates location);
    }

    /**
     * Delivers at most one fix to the callback, on the main thread.
     */
    @SuppressLint("MissingPermission")
    public static void requestSingleUpdate(final Context context, final LocationCallback callback) {
        // If the system returns no LocationManager, the method returns quietly without calling the
        // callback.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        boolean fine = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Only onLocationChanged does anything: it copies latitude and longitude into a new
        // GPSCoordinates; provider status changes are ignored.
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onNewLocationAvailable(new GPSCoordinates(location.getLatitude(), location.getLongitude()));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };

        try {
            // The network provider is accepted with either permission, but the GPS branch needs
            // the fine one; with only coarse permission and the network provider off, no request
            // is made.
            if ((fine || coarse) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Passing the main looper delivers the reading on the main thread, whichever
                // thread called this method.
                locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper());
            } else if (fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // Either exception, such as a permission revoked between the check and the request, is
            // only logged, and the callback is not called.
            Logger.e("SingleShotLocationProvider: " + e.getMessage());
        }
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Plain holder whose public fields can be changed by any code that holds an instance.
     */
    public static class GPSCoordinates {
        public double latitude;
        public double longitude;

        public GPSCoordinates(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
