/*
 * Looks up four views inside the fragment's inflated layout and stores them in the fragment's
 * fields, then clears those fields on request. The constructor must run after the layout exists
 * and is searched from `source`. `unbind` works only once: it drops its own target reference
 * first, so a second call finds null and throws `IllegalStateException`.
 */
package com.zenvafen.cameratranslator.selectdocument;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.cameratranslator.R;

public class SelectDocumentFragment_ViewBinding implements Unbinder {
  private SelectDocumentFragment target;

  @UiThread
  public SelectDocumentFragment_ViewBinding(SelectDocumentFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws with a message naming the field if the id is missing or the
    // view has another class, so each id must exist in the layout with the matching type.
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_tool_bar, "field 'mainToolbar'", Toolbar.class);
    target.selectDocumentFab = Utils.findRequiredViewAsType(source, R.id.select_document_fab, "field 'selectDocumentFab'", FloatingActionButton.class);
    target.documentHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.document_history_recyclerView, "field 'documentHistoryRecyclerView'", AutoFitRecyclerView.class);
    target.adParentLayout = Utils.findRequiredViewAsType(source, R.id.ad_parent_layout, "field 'adParentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local before the reference is cleared, so the fields can still be
    // nulled afterwards.
    this.target = null;

    target.mainToolbar = null;
    target.selectDocumentFab = null;
    target.documentHistoryRecyclerView = null;
    target.adParentLayout = null;
  }
}
