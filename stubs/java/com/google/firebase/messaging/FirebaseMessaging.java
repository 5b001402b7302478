/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging, whose server can't be reached from
 * here. Only what the app calls: getInstance() and getToken(). The token is made at random on
 * first use and kept in the application's preferences, so it stays the same for one install.
 */
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFS = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";

    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * A completed task holding this install's token; it fails only when no application runs.
     */
    public Task<String> getToken() {
        Application app = currentApplication();
        if (app == null) {
            return Tasks.forException(new IllegalStateException("no application to keep the token in"));
        }
        synchronized (FirebaseMessaging.class) {
            SharedPreferences prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_TOKEN, token).commit();
            }
            return Tasks.forResult(token);
        }
    }

    /**
     * The running application, found without app code (a stand-in can't depend on it).
     */
    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
