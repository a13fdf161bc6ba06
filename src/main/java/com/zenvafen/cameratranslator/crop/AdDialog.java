/*
 * A dialog fragment that shows a loading spinner while a native ad loads, then swaps in a
 * filled-in ad view. It cannot be closed with back, an outside touch or cancel, and it makes a
 * close icon visible after 4000 ms. onCreateDialog inflates the layout, binds the views and then
 * calls, in order, the spinner state, the ad request and the delayed close icon; these steps use
 * the bound fields, so binding must come first. The ad callback stores the delivered ad in a field
 * so that onDetach can destroy it.
 */
package com.zenvafen.cameratranslator.crop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenvafen.cameratranslator.R;

public class AdDialog extends DialogFragment {


  /**
   * Set only when an ad arrives while the fragment is still added; onDetach destroys it if
   * present.
   */
  private UnifiedNativeAd unifiedNativeAd;

  public static final String TAG = "BANNER_DIALOG";

  @BindView(R.id.appCompatImageViewClose)
  AppCompatImageView aCIClose;
  @BindView(R.id.progressBarLoadingAd)
  ProgressBar pBLoadingAd;
  @BindView(R.id.frameLayoutBanner)
  FrameLayout bannerBottom;

  public AdDialog() {
    super();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The view is inflated with no parent because the AlertDialog supplies the container through
    // setView.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    // Get the layout inflater
    @SuppressLint("InflateParams")
    View view = requireActivity().getLayoutInflater().inflate(R.layout.ad_dialog, null);
    ButterKnife.bind(this, view);
    // Returning true for KEYCODE_BACK consumes the back key so it cannot dismiss the dialog; other
    // keys return false and pass through.
    builder.setView(view)
        .setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
    showAd(false);
    initAd();
    showCloseButtonAfter(4000);
    aCIClose.setOnClickListener(view1 -> AdDialog.this.dismissAllowingStateLoss());
    // Non-cancelable on both the builder and the dialog, and not closed by outside touches, so the
    // close icon's dismissAllowingStateLoss is the only exit set here.
    AlertDialog dialog = builder.setCancelable(false).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    return dialog;
  }

  @Override
  public void show(@NonNull FragmentManager manager, @Nullable String tag) {
    // Adds the fragment in a transaction committed with state loss allowed, so showing it after
    // the host's state is saved does not throw.
    FragmentTransaction ft = manager.beginTransaction();
    ft.add(AdDialog.this, tag);
    ft.commitAllowingStateLoss();
  }

  @Override
  public void onDetach() {
    if (unifiedNativeAd != null) {
      unifiedNativeAd.destroy();
    }
    super.onDetach();
  }

  /**
   * Shows the dialog under TAG.
   */
  public void show(FragmentManager fragmentManager) {
    show(fragmentManager, AdDialog.TAG);
  }

  private void initAd() {
    VideoOptions videoOptions = new VideoOptions.Builder()
        .setStartMuted(true)
        .build();
    NativeAdOptions adOptions = new NativeAdOptions.Builder()
        .setVideoOptions(videoOptions)
        .setRequestMultipleImages(true)
        .build();
    // Without an attached activity no ad is requested, and the spinner stays visible.
    if (getActivity() != null) {
      new AdLoader.Builder(getActivity(), getString(R.string.banner_ad_id))
          .forUnifiedNativeAd(unifiedNativeAd -> {
            // If the fragment is no longer added, nothing can display the ad, so it is destroyed
            // at once and not stored.
            if (isAdded() && unifiedNativeAd != null) {
              AdDialog.this.unifiedNativeAd = unifiedNativeAd;
              showAd(true);
              UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                  .inflate(R.layout.unified_view, null);
              populateUnifiedNativeAdView(unifiedNativeAd, adView);
              // Existing children are cleared first, so the banner holds one ad view at a time.
              bannerBottom.removeAllViews();
              bannerBottom.addView(adView);
              VideoController vc = unifiedNativeAd.getVideoController();
              // Video plays only when the ad has video content; the options above make it start
              // muted.
              if (vc.hasVideoContent()) {
                unifiedNativeAd.getVideoController().play();
              }
            } else if (unifiedNativeAd != null) {
              unifiedNativeAd.destroy();
            }
          }).withNativeAdOptions(adOptions).build()
          .loadAd(new AdRequest.Builder().build());
    }
  }

  private void showAd(boolean loaded) {
    // For example, loaded=true gives spinner GONE and banner VISIBLE, and false gives the reverse.
    pBLoadingAd.setVisibility(loaded ? View.GONE : View.VISIBLE);
    bannerBottom.setVisibility(loaded ? View.VISIBLE : View.GONE);
  }

  /**
   * Headline and call-to-action are always filled in and registered. Icon and rating are
   * registered only when the ad supplies them; otherwise they are set INVISIBLE, which keeps their
   * space in the layout. setNativeAd runs last, after every asset view is registered.
   */
  private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

    TextView headlineView = adView.findViewById(R.id.appinstall_headline);
    headlineView.setText(nativeAd.getHeadline());
    adView.setHeadlineView(headlineView);
    ImageView iconView = adView.findViewById(R.id.appinstall_app_icon);
    NativeAd.Image icon = nativeAd.getIcon();

    if (icon != null) {
      iconView.setImageDrawable(icon.getDrawable());
      adView.setIconView(iconView);
    } else {
      iconView.setVisibility(View.INVISIBLE);
    }

    RatingBar starRatingView = adView.findViewById(R.id.appinstall_stars);
    Double starRating = nativeAd.getStarRating();

    if (starRating != null) {
      starRatingView.setRating(starRating.floatValue());
      adView.setStarRatingView(starRatingView);
    } else {
      starRatingView.setVisibility(View.INVISIBLE);
    }

    Button callToActionView = adView.findViewById(R.id.appinstall_call_to_action);
    callToActionView.setText(nativeAd.getCallToAction());
    adView.setCallToActionView(callToActionView);

    MediaView mediaView = adView.findViewById(R.id.appinstall_media);
    adView.setMediaView(mediaView);
    adView.setNativeAd(nativeAd);
  }

  private void showCloseButtonAfter(int delayMillis) {
    // The Handler uses the calling thread's looper, so the close icon is shown on that thread
    // once, after delayMillis.
    new Handler().postDelayed(AdDialog.this::showCloseButton, delayMillis);
  }

  private void showCloseButton() {
    aCIClose.setVisibility(View.VISIBLE);
  }
}
