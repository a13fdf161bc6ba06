/*
 * Looks up item_moreResult_textView_text in the given view, checks that it is a TextView, and
 * stores it on the holder. unbind later clears that reference.
 */
package com.zenvafen.cameratranslator.camera.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class MoreResultViewHolder_ViewBinding implements Unbinder {
  private MoreResultViewHolder target;

  @UiThread
  public MoreResultViewHolder_ViewBinding(MoreResultViewHolder target, View source) {
    this.target = target;

    target.textViewText = Utils.findRequiredViewAsType(source, R.id.item_moreResult_textView_text, "field 'textViewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreResultViewHolder target = this.target;
    // unbind works only once. The first call drops target before clearing the field, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewText = null;
  }
}
