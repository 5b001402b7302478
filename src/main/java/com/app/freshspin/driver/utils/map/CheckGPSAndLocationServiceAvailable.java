/*
 * Reports whether the GPS provider is enabled, first preparing the given GPSUtils location setup;
 * when PermissionData.isNetworkPermission is false it returns false without touching GPSUtils or
 * LocationManager.
 */
package com.app.freshspin.driver.utils.map;

import android.content.Context;
import android.location.LocationManager;

import com.app.freshspin.driver.utils.PermissionData;

public class CheckGPSAndLocationServiceAvailable {

    public static boolean checkBoth(Context context, GPSUtils gpsOnUtils) {
        boolean gpsEnabled = false;
        if (PermissionData.isNetworkPermission(context)) {
            gpsOnUtils.initializeLocation();
            gpsOnUtils.setRequest();

            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so network-based location being on does not make
            // this return true.
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        return gpsEnabled;
    }
}
