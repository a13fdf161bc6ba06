/*
 * Keeps one launch counter in a private SharedPreferences file behind a static instance.
 * getInstance returns null until init has run. A count that was never written reads as 0, so the
 * first increase stores 1.
 */
package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's launches, kept on the device.
 */
public class AppLaunchCount {

    private static final String PREFERENCES = "APP_LAUNCH_COUNT";
    private static final String LAUNCH_COUNT_KEY = "LAUNCH_COUNT";

    private static AppLaunchCount instance;

    private final SharedPreferences preferences;

    private AppLaunchCount(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept so the static instance does not hold on to an activity.
        instance = new AppLaunchCount(context.getApplicationContext());
    }

    /** The instance made by init. */
    public static AppLaunchCount getInstance() {
        return instance;
    }

    public void increaseLaunchCount() {
        preferences.edit().putInt(LAUNCH_COUNT_KEY, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(LAUNCH_COUNT_KEY, 0);
    }
}
