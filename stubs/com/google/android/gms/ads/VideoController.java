/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): VideoController of a native ad.
 * No ad service is rebuilt, so there is never video content and play() does nothing.
 */
package com.google.android.gms.ads;

public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void play() {
    }
}
