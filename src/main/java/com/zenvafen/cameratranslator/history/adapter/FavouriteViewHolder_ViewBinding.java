/*
 * Looks up the eight @BindView views of a favourites row in the inflated item view and assigns
 * them to the holder's fields. Each lookup goes through findRequiredViewAsType, which throws if
 * the id is missing or the view has another type, so a layout lacking any of these ids fails while
 * the holder is being built. unbind sets the fields back to null.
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

public class FavouriteViewHolder_ViewBinding implements Unbinder {
  private FavouriteViewHolder target;

  @UiThread
  public FavouriteViewHolder_ViewBinding(FavouriteViewHolder target, View source) {
    this.target = target;

    // The swipe layout must be a SwipeRevealLayout, because the holder passes it to
    // ViewBinderHelper.bind.
    target.swipeRevealLayoutItem = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayoutItem, "field 'swipeRevealLayoutItem'", SwipeRevealLayout.class);
    target.relativeLayoutDeleteItem = Utils.findRequiredViewAsType(source, R.id.relativeLayoutDeleteItem, "field 'relativeLayoutDeleteItem'", RelativeLayout.class);
    target.linearLayoutInfo = Utils.findRequiredViewAsType(source, R.id.linearLayoutInfo, "field 'linearLayoutInfo'", LinearLayout.class);
    target.fromFlagImageView = Utils.findRequiredViewAsType(source, R.id.from_flag_image_view, "field 'fromFlagImageView'", ImageView.class);
    target.fromResultTextView = Utils.findRequiredViewAsType(source, R.id.from_result_text_view, "field 'fromResultTextView'", TextView.class);
    target.toFlagImageView = Utils.findRequiredViewAsType(source, R.id.to_flag_image_view, "field 'toFlagImageView'", ImageView.class);
    target.toResultTextView = Utils.findRequiredViewAsType(source, R.id.to_result_text_view, "field 'toResultTextView'", TextView.class);
    // The star view is an ImageView, since bind tints it with setColorFilter.
    target.starImage = Utils.findRequiredViewAsType(source, R.id.star_image_view, "field 'starImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRevealLayoutItem = null;
    target.relativeLayoutDeleteItem = null;
    target.linearLayoutInfo = null;
    target.fromFlagImageView = null;
    target.fromResultTextView = null;
    target.toFlagImageView = null;
    target.toResultTextView = null;
    target.starImage = null;
  }
}
