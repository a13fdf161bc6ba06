/*
 * Fills HistoryViewHolder's seven view fields from a row view by id, and unbind sets them back to
 * null. The holder calls ButterKnife.bind in its constructor before bind uses any of these views.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.zenvafen.cameratranslator.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  private HistoryViewHolder target;

  @UiThread
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.swipeRevealLayoutItem = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayoutItem, "field 'swipeRevealLayoutItem'", SwipeRevealLayout.class);
    target.relativeLayoutDeleteItem = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDeleteItem, "field 'relativeLayoutDeleteItem'", RelativeLayout.class);
    target.linearLayoutInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutInfo, "field 'linearLayoutInfo'", LinearLayout.class);
    target.fromFlagImageView = Utils.findRequiredViewAsType(source, R.id.from_flag_image_view, "field 'fromFlagImageView'", ImageView.class);
    target.fromResultTextView = Utils.findRequiredViewAsType(source, R.id.from_result_text_view, "field 'fromResultTextView'", TextView.class);
    target.toFlagImageView = Utils.findRequiredViewAsType(source, R.id.to_flag_image_view, "field 'toFlagImageView'", ImageView.class);
    target.toResultTextView = Utils.findRequiredViewAsType(source, R.id.to_result_text_view, "field 'toResultTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so bind must not be called on it again.
    target.swipeRevealLayoutItem = null;
    target.relativeLayoutDeleteItem = null;
    target.linearLayoutInfo = null;
    target.fromFlagImageView = null;
    target.fromResultTextView = null;
    target.toFlagImageView = null;
    target.toResultTextView = null;
  }
}
