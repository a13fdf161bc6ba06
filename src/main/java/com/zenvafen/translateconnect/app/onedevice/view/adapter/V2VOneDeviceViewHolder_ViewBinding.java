/*
 * Attaches the view holder's annotated fields to the views in its row by id, using ButterKnife's
 * lookup helpers. ButterKnife.bind in the holder's constructor finds this class by its name and
 * calls this constructor. findRequiredView throws when an id is missing from the layout, and the
 * quoted field description names the field in that error. findRequiredViewAsType also checks that
 * the view has the expected class. unbind clears every field and may succeed only once.
 */
package com.zenvafen.translateconnect.app.onedevice.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.translateconnect.R;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public class V2VOneDeviceViewHolder_ViewBinding implements Unbinder {
  private V2VOneDeviceViewHolder target;

  /**
   * Must run on the main thread, because it reads the view hierarchy of source.
   */
  @UiThread
  public V2VOneDeviceViewHolder_ViewBinding(V2VOneDeviceViewHolder target, View source) {
    this.target = target;

    target.contentOutgoing = Utils.findRequiredView(source, R.id.item_v2v_linearLayout_outgoing, "field 'contentOutgoing'");
    // Fails at bind time when the found view is not an ImageView, rather than at first use.
    target.imageViewOutgoingFlag = Utils.findRequiredViewAsType(source, R.id.item_v2v_imageView_outgoingFlag, "field 'imageViewOutgoingFlag'", ImageView.class);
    target.textViewOutgoingMessage = Utils.findRequiredViewAsType(source, R.id.item_v2v_textView_outgoingMessage, "field 'textViewOutgoingMessage'", TextView.class);
    target.dilatingDotsProgressBarOutgoing = Utils.findRequiredViewAsType(source, R.id.item_v2v_dilatingDotsProgressBar_outgoing, "field 'dilatingDotsProgressBarOutgoing'", DilatingDotsProgressBar.class);
    target.contentIncoming = Utils.findRequiredView(source, R.id.item_v2v_linearLayout_incoming, "field 'contentIncoming'");
    target.imageViewIncomingFlag = Utils.findRequiredViewAsType(source, R.id.item_v2v_imageView_incomingFlag, "field 'imageViewIncomingFlag'", ImageView.class);
    target.textViewIncomingMessage = Utils.findRequiredViewAsType(source, R.id.item_v2v_textView_incomingMessage, "field 'textViewIncomingMessage'", TextView.class);
    target.dilatingDotsProgressBarIncoming = Utils.findRequiredViewAsType(source, R.id.item_v2v_dilatingDotsProgressBar_incoming, "field 'dilatingDotsProgressBarIncoming'", DilatingDotsProgressBar.class);
    target.contentAuto = Utils.findRequiredView(source, R.id.item_v2v_linearLayout_auto, "field 'contentAuto'");
    target.dilatingDotsProgressBarAuto = Utils.findRequiredViewAsType(source, R.id.item_v2v_dilatingDotsProgressBar_auto, "field 'dilatingDotsProgressBarAuto'", DilatingDotsProgressBar.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation so that the fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target reference is nulled before the fields are cleared, so a second unbind hits the
    // check above and throws IllegalStateException.
    V2VOneDeviceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, and any later bind call on the holder would
    // fail on them.
    target.contentOutgoing = null;
    target.imageViewOutgoingFlag = null;
    target.textViewOutgoingMessage = null;
    target.dilatingDotsProgressBarOutgoing = null;
    target.contentIncoming = null;
    target.imageViewIncomingFlag = null;
    target.textViewIncomingMessage = null;
    target.dilatingDotsProgressBarIncoming = null;
    target.contentAuto = null;
    target.dilatingDotsProgressBarAuto = null;
  }
}
