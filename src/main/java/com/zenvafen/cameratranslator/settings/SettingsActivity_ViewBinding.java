/*
 * Assigns SettingsActivity's banner layout and toolbar fields from views looked up by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, so the content view must already be set. The quoted field names appear in the lookup's
 * failure message when a required view is missing or of the wrong type.
 */
package com.zenvafen.cameratranslator.settings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", RelativeLayout.class);
    target.settingsToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'settingsToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Unbinding works once; the target is nulled first, so a second call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerLayout = null;
    target.settingsToolbar = null;
  }
}
