/*
 * Sends messages to Log.d and Log.e under the tag DriverApp; a null message is logged as the text
 * "null".
 */
package com.app.freshspin.driver.utils;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag.
 */
public class Logger {
    private static final String TAG = "DriverApp";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
