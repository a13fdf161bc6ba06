/*
 * Binds five views of CustomCropImageActivity's layout to its fields by id with Butter Knife, and
 * clears them again on unbind. Binding must run after the activity's content view is set, because
 * each lookup requires its view to be present.
 */
package com.zenvafen.cameratranslator.cropresult;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenvafen.cameratranslator.R;

public class CustomCropImageActivity_ViewBinding implements Unbinder {
  private CustomCropImageActivity target;

  @UiThread
  public CustomCropImageActivity_ViewBinding(CustomCropImageActivity target) {
    // With no source given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCropImageActivity_ViewBinding(CustomCropImageActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // is not of the given class.
    target.containerSource = Utils.findRequiredViewAsType(source, R.id.source, "field 'containerSource'", RelativeLayout.class);
    target.containerTarget = Utils.findRequiredViewAsType(source, R.id.target, "field 'containerTarget'", RelativeLayout.class);
    target.swapImageView = Utils.findRequiredViewAsType(source, R.id.swap_languages, "field 'swapImageView'", ImageView.class);
    target.linearLayoutLanguages = Utils.findRequiredViewAsType(source, R.id.cropImage_linearLayout_languages, "field 'linearLayoutLanguages'", LinearLayout.class);
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCropImageView'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCropImageActivity target = this.target;
    // Clearing target first makes a second unbind fail fast; the view fields are then nulled so
    // the activity no longer holds them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerSource = null;
    target.containerTarget = null;
    target.swapImageView = null;
    target.linearLayoutLanguages = null;
    target.mCropImageView = null;
  }
}
