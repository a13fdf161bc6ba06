/*
 * Both flags live in one private SharedPreferences file and read as false until written. Each
 * setter only ever writes true, so nothing here clears them. The used flag is read and written
 * through Rx types that act only when subscribed. The advice flag is read and written at once on
 * the caller's thread.
 */
package com.zenvafen.translateconnect.core.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Remembers on the device whether Translate Connect was used (its language chosen) before, and
 * whether the Talk screen's low-credit premium advice was seen.
 */
public class TranslateConnectPreferencesRepository {

    private static final String PREFERENCES = "translate_connect";
    private static final String K_USED = "translate_connect_used";
    private static final String K_PREMIUM_ADVICE_SEEN = "premium_advice_seen";

    /**
     * apply() writes to disk in the background, but later reads through this object see the new
     * value at once.
     */
    private final SharedPreferences preferences;

    public TranslateConnectPreferencesRepository(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Nothing is stored until the returned Completable is subscribed.
     */
    public Completable translateConnectUsed() {
        return Completable.fromAction(() -> preferences.edit().putBoolean(K_USED, true).apply());
    }

    public Single<Boolean> hasTranslateConnectBeenUsed() {
        return Single.fromCallable(() -> preferences.getBoolean(K_USED, false));
    }

    public boolean hasUserBeenNotifiedPremiumAdvice() {
        return preferences.getBoolean(K_PREMIUM_ADVICE_SEEN, false);
    }

    public void userNotifiedPremiumAdvice() {
        preferences.edit().putBoolean(K_PREMIUM_ADVICE_SEEN, true).apply();
    }
}
