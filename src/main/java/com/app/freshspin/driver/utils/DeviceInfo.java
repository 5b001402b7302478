/*
 * Keeps a context only for reading the secure-settings ANDROID_ID; the device name comes straight
 * from Build.MODEL and needs no context.
 */
package com.app.freshspin.driver.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {
    Context context;

    public DeviceInfo(Context ctx) {
        this.context = ctx;
    }

    public String getDevice_id() {
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String getDevice_name() {
        return Build.MODEL;
    }
}
