package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Decides when the user is asked to rate the app: once the app has been started a number of
 * times and a number of days have passed since the rating cycle began. Each init counts a start.
 */
public class AppRating {

    private static final String PREFERENCES = "APP_RATING";
    private static final String LAUNCHES_KEY = "LAUNCHES";
    private static final String CYCLE_START_KEY = "CYCLE_START";

    private static AppRating instance;

    private final SharedPreferences preferences;
    private final int launchesUntilPrompt;
    private final int daysUntilPrompt;

    private AppRating(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.launchesUntilPrompt = launchesUntilPrompt;
        this.daysUntilPrompt = daysUntilPrompt;
    }

    /** Call once per process start: it counts the start. */
    public static void init(Context context, int launchesUntilPrompt, int daysUntilPrompt) {
        instance = new AppRating(context.getApplicationContext(), launchesUntilPrompt, daysUntilPrompt);
        instance.countLaunch();
    }

    public static AppRating getInstance() {
        return instance;
    }

    /**
     * True when the rating prompt is due now; a true answer starts a new cycle, so the next prompt
     * comes after as many starts and days again.
     */
    public boolean showAppRating() {
        long cycleStart = preferences.getLong(CYCLE_START_KEY, System.currentTimeMillis());
        boolean enoughLaunches = preferences.getInt(LAUNCHES_KEY, 0) >= launchesUntilPrompt;
        boolean enoughDays = System.currentTimeMillis() - cycleStart >= TimeUnit.DAYS.toMillis(daysUntilPrompt);
        if (enoughLaunches && enoughDays) {
            preferences.edit()
                    .putInt(LAUNCHES_KEY, 0)
                    .putLong(CYCLE_START_KEY, System.currentTimeMillis())
                    .apply();
            return true;
        }
        return false;
    }

    private void countLaunch() {
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(CYCLE_START_KEY)) {
            editor.putLong(CYCLE_START_KEY, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES_KEY, preferences.getInt(LAUNCHES_KEY, 0) + 1).apply();
    }
}
