package com.app.freshspin.driver.utils.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.app.freshspin.driver.utils.Logger;
import com.app.freshspin.driver.utils.PermissionData;

/**
 * Continuous location updates from the platform LocationManager (GPS and network providers),
 * handed to a LocationChangeListener. Nothing starts without a location permission.
 */
public class GPSUtils implements LocationListener {

    /**
     * Called with every update, on the main thread.
     */
    public interface LocationChangeListener {
        void getLocationChange(Location location);
    }

    /**
     * No throttling: every fix a provider reports is passed on (the providers pace themselves).
     */
    private static final long MIN_TIME_MS = 0;
    private static final float MIN_DISTANCE_M = 0;

    private final Activity activity;
    private final LocationChangeListener listener;
    private LocationManager locationManager;

    /**
     * Starts updates at once when a location permission is granted.
     */
    public GPSUtils(Activity activity, LocationChangeListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (PermissionData.isNetworkPermission(activity)) {
            initializeLocation();
            setRequest();
        }
    }

    public void initializeLocation() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Asks for updates from the GPS provider (fine permission) and the network provider (fine or
     * coarse). Asking again replaces the earlier request.
     */
    @SuppressLint("MissingPermission")
    public void setRequest() {
        if (locationManager == null) {
            initializeLocation();
        }
        boolean fine = isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fine) {
            request(LocationManager.GPS_PROVIDER);
        }
        if (fine || coarse) {
            request(LocationManager.NETWORK_PROVIDER);
        }
    }

    @SuppressLint("MissingPermission")
    private void request(String provider) {
        try {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Logger.e("GPSUtils request " + provider + ": " + e.getMessage());
        }
    }

    /**
     * Stops all updates; safe to call more than once.
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null && location != null) {
            listener.getLocationChange(location);
        }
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
}
