/*
 * Stand-in for Fabric (io.fabric.sdk.android, not served; its repository is gone). The crash-report service is
 * not rebuilt: with() only notes the kits in the Android log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private static final String TAG = "Fabric";

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i(TAG, "Initialising " + kit.getClass().getSimpleName());
        }
        return new Fabric();
    }
}
