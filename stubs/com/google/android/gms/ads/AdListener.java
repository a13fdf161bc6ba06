/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): AdListener, the callbacks an ad
 * load reports to. No ad service is rebuilt; every load reports no fill through onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
