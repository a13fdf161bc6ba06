/*
 * Stand-in for com.android.appsflyer.AppsFlyerLoader, the maker's loader for the AppsFlyer attribution service
 * (not published). The attribution service is not rebuilt: load() only notes the start in the Android log.
 */
package com.android.appsflyer;

import android.content.Context;
import android.util.Log;

public final class AppsFlyerLoader {

    private AppsFlyerLoader() {
    }

    public static void load(Context context) {
        Log.i("AppsFlyerLoader", "Attribution not tracked for " + context.getPackageName());
    }
}
