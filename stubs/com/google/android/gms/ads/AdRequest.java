/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): AdRequest and its Builder. The
 * request carries nothing a load could use, since no ad service is rebuilt.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {

    /** The SDK's code for a request that was served but found no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Reports no fill to the listener later on the main looper, as the SDK answers a load. */
    static void reportNoFill(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
