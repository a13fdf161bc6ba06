/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): InterstitialAd. No ad service is
 * rebuilt: a load reports no fill to the listener, the ad is never loaded and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /** As the SDK does, the answer goes to the listener that is set when it arrives. */
    public void loadAd(AdRequest request) {
        AdRequest.reportNoFill(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if (adListener != null) adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
