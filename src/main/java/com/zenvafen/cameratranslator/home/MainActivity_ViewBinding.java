/*
 * ButterKnife Unbinder that finds seven views of MainActivity by id and assigns them to its
 * fields, then clears them in unbind. The constructor must run after the activity's layout is set,
 * because every lookup is required and fails when its id is missing; unbind may run only once.
 */
package com.zenvafen.cameratranslator.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.cameratranslator.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent,
    // and also fails when the view is not of the given class.
    target.bannerBottomLayout = Utils.findRequiredViewAsType(source, R.id.banner_bottom_panel, "field 'bannerBottomLayout'", RelativeLayout.class);
    target.translationFromCamera = Utils.findRequiredViewAsType(source, R.id.fab, "field 'translationFromCamera'", FloatingActionButton.class);
    target.freeToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.free_toolbar_icon_image_view, "field 'freeToolbarIconImageView'", ImageView.class);
    target.premiumToolbarIconImageView = Utils.findRequiredViewAsType(source, R.id.premium_toolbar_icon_image_view, "field 'premiumToolbarIconImageView'", ImageView.class);
    target.imageViewSettings = Utils.findRequiredViewAsType(source, R.id.imageViewSettings, "field 'imageViewSettings'", ImageView.class);
    // exitThankLayout is looked up as a plain View, so no type check is made for it.
    target.exitThankLayout = Utils.findRequiredView(source, R.id.exit_thank_layout, "field 'exitThankLayout'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; MainActivity code must not use them after unbind.
    target.bannerBottomLayout = null;
    target.translationFromCamera = null;
    target.freeToolbarIconImageView = null;
    target.premiumToolbarIconImageView = null;
    target.imageViewSettings = null;
    target.exitThankLayout = null;
    target.toolbar = null;
  }
}
