package com.renreto.sixteenbeads.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Keeps this install's push registration token in preferences.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String PREFS = "fcm";
    public static final String KEY_TOKEN = "token";

    @Override
    public void onNewToken(String token) {
        handleNewToken(this, token, getStoredToken(this));
    }

    // Only a token that differs from the stored one is written.
    public static void handleNewToken(Context context, String token, String storedToken) {
        if (token != null && !token.equals(storedToken)) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
        }
    }

    public static String getStoredToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }
}
