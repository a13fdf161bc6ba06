/*
 * Assigns CropActivity's back icon, OK icon and crop view from a root view, and sets them to null
 * on unbind.
 */
package com.zenvafen.cameratranslator.crop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenvafen.cameratranslator.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  @UiThread
  public CropActivity_ViewBinding(CropActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.appCompatImageViewBack, "field 'ivBack'", AppCompatImageView.class);
    target.ivOk = Utils.findRequiredViewAsType(source, R.id.appCompatImageViewOk, "field 'ivOk'", AppCompatImageView.class);
    target.cIVCrop = Utils.findRequiredViewAsType(source, R.id.cropImageViewCrop, "field 'cIVCrop'", CropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind throws, because the target reference was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivOk = null;
    target.cIVCrop = null;
  }
}
