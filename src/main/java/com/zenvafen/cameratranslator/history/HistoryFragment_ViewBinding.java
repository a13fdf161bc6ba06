/*
 * Binds HistoryFragment's view pager field to the view with id viewPagerHistory found under a
 * given root. Building the object does the binding, and unbind clears the field; unbind may be
 * called only once.
 */
package com.zenvafen.cameratranslator.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.view.NonSwipeableViewPager;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  @UiThread
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a NonSwipeableViewPager, naming the field in the
    // message.
    target.viewPagerHistory = Utils.findRequiredViewAsType(source, R.id.viewPagerHistory, "field 'viewPagerHistory'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw the exception above.
    this.target = null;

    target.viewPagerHistory = null;
  }
}
