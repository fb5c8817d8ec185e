// Stand-in for Firebase Messaging (push messages come from Google's service, which can't be had
// here). It keeps the member names the app calls: d the metadata check (c() is true when the token
// API is turned off), g the executor that fetches the token. The registration token is a random
// string made once and kept on the device, so it stays the same between starts.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.FirebaseAppContext;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging";
    private static FirebaseMessaging instance;

    public final Context context;
    public final Metadata d = new Metadata();
    public final Executor g = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });

    FirebaseMessaging(FirebaseAppContext app) {
        this.context = app.context;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseAppContext app) {
        if (instance == null) instance = new FirebaseMessaging(app);
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        // Only stores the flag in this stub; on enabling, the library also starts getting a token.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("auto_init", enabled).apply();
    }

    /**
     * The device's registration token, made on first use and kept in this stand-in's preferences.
     */
    public synchronized String blockingGetToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", "");
        if (token.isEmpty()) {
            byte[] bytes = new byte[96];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    /**
     * The check FirebaseMessaging makes before handing out a token: here the token API is always on.
     */
    public static final class Metadata {
        public boolean c() {
            return false;
        }
    }
}
