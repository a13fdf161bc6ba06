package com.zenvafen.helper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad unit: loads an ad ahead of time and shows it once loaded.
 */
public class InterstitialAdWrapper {

    private final InterstitialAd interstitialAd;

    private InterstitialAdWrapper(Context context, String adUnitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
    }

    public static InterstitialAdWrapper create(Context context, String adUnitId) {
        return new InterstitialAdWrapper(context, adUnitId);
    }

    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    /** Loads an ad; the listener hears how the load ends and what the ad does later. */
    public void load(AdListener adListener) {
        interstitialAd.setAdListener(adListener);
        load();
    }

    /** Loads an ad for the listener already set. */
    public void load() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setAdListener(AdListener adListener) {
        interstitialAd.setAdListener(adListener);
    }

    /** Shows the ad when one is loaded; returns whether it was shown. */
    public boolean show() {
        if (!interstitialAd.isLoaded()) return false;
        interstitialAd.show();
        return true;
    }
}
