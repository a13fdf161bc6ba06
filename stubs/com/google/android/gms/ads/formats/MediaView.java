/*
 * Stand-in for Google Mobile Ads (play-services-ads up to 19.x, not served): formats.MediaView, the frame a
 * native ad's main image or video goes into. It stays an empty frame, since no ad is ever delivered.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
