/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): VideoOptions and its Builder.
 * No ad service is rebuilt, so the options are taken and not used.
 */
package com.google.android.gms.ads;

public final class VideoOptions {

    private VideoOptions() {
    }

    public static final class Builder {

        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
