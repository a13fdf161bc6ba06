/*
 * Shows a native ad in a RecyclerView row. The constructor registers each asset view of the row
 * with the UnifiedNativeAdView once, and bind fills those same views from one ad, then hands the
 * ad to the view. bind is meant for each ad the row shows, since it also hides the views of assets
 * that ad lacks.
 */
package com.zenvafen.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * A list row that shows a native ad (app-install form): its root is the UnifiedNativeAdView of
 * R.layout.search_result_native_ad_advance_layout.
 */
public class UnifiedNativeAdAdvanceViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row's root view; bind reaches every asset view through its getters.
     */
    private final UnifiedNativeAdView adView;

    public UnifiedNativeAdAdvanceViewHolder(View itemView) {
        super(itemView);
        // Throws ClassCastException if the row's root is not a UnifiedNativeAdView.
        adView = (UnifiedNativeAdView) itemView;
        // Registering tells the ad view which child shows which asset; bind reads them back
        // through the matching getters.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));
    }

    /** Shows the ad's assets; an asset the ad lacks hides its view. */
    public void bind(UnifiedNativeAd nativeAd) {
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getPriceView(), nativeAd.getPrice());
        setText(adView.getStoreView(), nativeAd.getStore());
        // setText casts this view to TextView, so the layout must give a TextView or a subclass
        // such as Button.
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());

        ImageView icon = (ImageView) adView.getIconView();
        if (nativeAd.getIcon() == null) {
            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without an icon
            // keep the same layout.
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        }

        RatingBar stars = (RatingBar) adView.getStarRatingView();
        if (nativeAd.getStarRating() == null) {
            stars.setVisibility(View.INVISIBLE);
        } else {
            // getStarRating is a Double, narrowed to float for RatingBar.
            stars.setRating(nativeAd.getStarRating().floatValue());
            stars.setVisibility(View.VISIBLE);
        }

        // Called after every asset view holds this ad's content.
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        // A null asset hides the view but leaves its old text in place; an empty string is shown
        // as is.
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
