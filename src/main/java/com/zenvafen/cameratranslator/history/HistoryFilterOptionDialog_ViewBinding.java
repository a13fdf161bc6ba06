/*
 * Binds the dialog's RecyclerView field to the view with id history_filter_recycler_view found
 * under a given root. Building the object does the binding, and unbind clears the field again;
 * unbind is allowed only once.
 */
package com.zenvafen.cameratranslator.history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class HistoryFilterOptionDialog_ViewBinding implements Unbinder {
  private HistoryFilterOptionDialog target;

  @UiThread
  public HistoryFilterOptionDialog_ViewBinding(HistoryFilterOptionDialog target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not a RecyclerView. The message names the
    // field.
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_filter_recycler_view, "field 'filterRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFilterOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.filterRecyclerView = null;
  }
}
