/*
 * Finds the row layout, name text and icon image in a list item's view and writes them into a
 * `SelectDocumentViewHolder`'s fields; `unbind` nulls them again. Each lookup throws if its id is
 * missing or has a different view class.
 */
package com.zenvafen.cameratranslator.selectdocument.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class SelectDocumentViewHolder_ViewBinding implements Unbinder {
  private SelectDocumentViewHolder target;

  @UiThread
  public SelectDocumentViewHolder_ViewBinding(SelectDocumentViewHolder target, View source) {
    this.target = target;

    target.documentHistoryItemLayout = Utils.findRequiredViewAsType(source, R.id.document_history_item_layout, "field 'documentHistoryItemLayout'", RelativeLayout.class);
    target.documentHistoryNameTextView = Utils.findRequiredViewAsType(source, R.id.document_history_name_text_view, "field 'documentHistoryNameTextView'", TextView.class);
    target.documentIconImageView = Utils.findRequiredViewAsType(source, R.id.document_icon_image_view, "field 'documentIconImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDocumentViewHolder target = this.target;
    // A second `unbind` throws because the first one cleared the stored target. The local copy
    // still lets the three fields be nulled after that reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentHistoryItemLayout = null;
    target.documentHistoryNameTextView = null;
    target.documentIconImageView = null;
  }
}
