/*
 * Stand-in for Crashlytics (com.crashlytics.sdk.android, not served). The crash-report service is not
 * rebuilt: the keys set are kept and a logged exception goes to the Android log with them.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

import java.util.Map;
import java.util.TreeMap;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static final Map<String, String> KEYS = new TreeMap<>();

    public static void setInt(String key, int value) {
        setString(key, String.valueOf(value));
    }

    public static void setString(String key, String value) {
        synchronized (KEYS) {
            KEYS.put(key, value);
        }
    }

    public static void logException(Throwable throwable) {
        synchronized (KEYS) {
            Log.e(TAG, KEYS.toString(), throwable);
        }
    }
}
