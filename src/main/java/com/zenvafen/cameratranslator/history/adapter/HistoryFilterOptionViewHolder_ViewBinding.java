/*
 * Wires a HistoryFilterOptionViewHolder to its row view. It looks up the star image, label text
 * and check box by id, and reads the select-all string once from the row view's resources.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.cameratranslator.R;

public class HistoryFilterOptionViewHolder_ViewBinding implements Unbinder {
  private HistoryFilterOptionViewHolder target;

  @UiThread
  public HistoryFilterOptionViewHolder_ViewBinding(HistoryFilterOptionViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view is of another type.
    target.starImage = Utils.findRequiredViewAsType(source, R.id.star_image, "field 'starImage'", ImageView.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filterText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);

    Context context = source.getContext();
    target.selectAllString = context.getResources().getString(R.string.select_all);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFilterOptionViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the select-all string stays on the holder.
    target.starImage = null;
    target.filterText = null;
    target.checkBox = null;
  }
}
