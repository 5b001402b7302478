/*
 * Static helpers for device identity, Wi-Fi address and app version. Device ids prefer the
 * telephony id and fall back to the secure ANDROID_ID setting; DeviceId also stores its result in
 * the shared static AndroidDeviceId, which keeps its earlier value when
 * PermissionData.isPhonePermission returns false. getCurrentVersionCode reads the installed
 * package, while the other version and build methods return fixed values.
 */
package com.app.freshspin.driver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;

public class DeviceUtils {
    /**
     * Within this class only DeviceId writes it, so it stays the empty string until a call passes
     * the permission check.
     */
    public static String AndroidDeviceId = "";

    public static boolean isAppInReleaseMode() {
        return true;
    }

    public static String DeviceId(Context context) {
        if (PermissionData.isPhonePermission(context)) {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tManager.getDeviceId() != null) {
                AndroidDeviceId = tManager.getDeviceId();
            } else {
                AndroidDeviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
        }
        return AndroidDeviceId;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker: maker "acme" with model "acme X1" gives "Acme X1", and with
        // model "X1" gives "Acme X1" too.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getIpAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Converts the int address of the current Wi-Fi connection into dotted text.
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    private static String capitalize(String s) {
        // Null or empty input yields an empty string; only the first character changes, so "acme"
        // becomes "Acme".
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getDeviceId(Context context) {
        // Same telephony-then-ANDROID_ID fallback as DeviceId, but with no permission check and no
        // write to the cached static field.
        TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager.getDeviceId() != null) {
            return tManager.getDeviceId();
        } else {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }

    public static String getDeviceIdWithoutPermission(Activity context) {
        String deviceID = "";

        String device = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null setting falls back to the empty string, so this method never returns null.
        if (device != null)
            deviceID = device;

        return deviceID;
    }

    public static String getDeviceType() {
        return "android";
    }

    public static int getCurrentVersionCode(Context context) {
        // On a failed package lookup the method returns 0; verName feeds only the log line inside
        // the try.
        int versionCode = 0;
        String verName = "1.0";

        PackageManager manager;
        try {
            manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = info.versionCode;
            verName = info.versionName;
            Logger.e("getCurrentVersionName" + verName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Logger.e("getCurrentVersionCode" + versionCode);

        return versionCode;
    }

    public static String getDeviceManufacturerName() {
        Logger.e("getDeviceManufacturerName" + Build.MANUFACTURER);
        return Build.MANUFACTURER;
    }

    public static int VersionCode() {
        return 6;
    }

    public static String VersionName() {
        return "1.05";
    }

    public static String BuildType() {
        return "release";
    }
}
