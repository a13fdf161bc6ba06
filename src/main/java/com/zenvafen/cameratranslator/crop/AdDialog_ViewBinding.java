/*
 * Assigns AdDialog's close icon, spinner and banner fields from a root view, and clears them again
 * on unbind.
 */
package com.zenvafen.cameratranslator.crop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class AdDialog_ViewBinding implements Unbinder {
  private AdDialog target;

  @UiThread
  public AdDialog_ViewBinding(AdDialog target, View source) {
    this.target = target;

    // Looks up each id and casts it to the given type; the quoted field name is used in the error
    // raised when a view is missing or has another type.
    target.aCIClose = Utils.findRequiredViewAsType(source, R.id.appCompatImageViewClose, "field 'aCIClose'", AppCompatImageView.class);
    target.pBLoadingAd = Utils.findRequiredViewAsType(source, R.id.progressBarLoadingAd, "field 'pBLoadingAd'", ProgressBar.class);
    target.bannerBottom = Utils.findRequiredViewAsType(source, R.id.frameLayoutBanner, "field 'bannerBottom'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDialog target = this.target;
    // Unbinding works only once: the target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aCIClose = null;
    target.pBLoadingAd = null;
    target.bannerBottom = null;
  }
}
