/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): formats.NativeAd and its Image.
 * No ad service is rebuilt, so no native ad or image is ever made.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
