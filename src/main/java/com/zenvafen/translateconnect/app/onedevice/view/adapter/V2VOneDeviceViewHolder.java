/*
 * Draws one history entry into a row holding three panels. LEFT items use the incoming panel,
 * RIGHT items the outgoing panel, and any other type the auto panel. The other two panels are
 * hidden on each bind because a recycled row may still show a different type. In the incoming and
 * outgoing panels, the first translation's text is shown as HTML when non-empty, and a
 * dilating-dots animation is shown otherwise. Per-panel flags keep a rebind from restarting a
 * running animation; showing text clears the flag so the next waiting state starts it again. A
 * speaking entry is drawn bold at 18sp, others normal at 16sp.
 */
package com.zenvafen.translateconnect.app.onedevice.view.adapter;

import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItem;
import com.zenvafen.translateconnect.core.model.V2VToResult;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

import java.util.List;

public class V2VOneDeviceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_v2v_linearLayout_outgoing)
    View contentOutgoing;
    @BindView(R.id.item_v2v_imageView_outgoingFlag)
    ImageView imageViewOutgoingFlag;
    @BindView(R.id.item_v2v_textView_outgoingMessage)
    TextView textViewOutgoingMessage;
    @BindView(R.id.item_v2v_dilatingDotsProgressBar_outgoing)
    DilatingDotsProgressBar dilatingDotsProgressBarOutgoing;
    @BindView(R.id.item_v2v_linearLayout_incoming)
    View contentIncoming;
    @BindView(R.id.item_v2v_imageView_incomingFlag)
    ImageView imageViewIncomingFlag;
    @BindView(R.id.item_v2v_textView_incomingMessage)
    TextView textViewIncomingMessage;
    @BindView(R.id.item_v2v_dilatingDotsProgressBar_incoming)
    DilatingDotsProgressBar dilatingDotsProgressBarIncoming;
    @BindView(R.id.item_v2v_linearLayout_auto)
    View contentAuto;
    @BindView(R.id.item_v2v_dilatingDotsProgressBar_auto)
    DilatingDotsProgressBar dilatingDotsProgressBarAuto;

    /**
     * These flags belong to this holder, not to an item. Because rows are recycled, they record
     * what this row view last showed.
     */
    private boolean isShowingDilatingIncomingDots;
    private boolean isShowingDilatingOutgoingDots;
    private boolean isShowingDilatingAutoDots;

    public V2VOneDeviceViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(V2VOneDeviceItem item) {
        // LEFT and RIGHT are checked explicitly, and every other type falls to the auto panel.
        if (item.getType().equals(V2VOneDeviceItem.Type.LEFT)) {
            showIncoming(item);
        } else if (item.getType().equals(V2VOneDeviceItem.Type.RIGHT)) {
            showOutgoing(item);
        } else {
            showAuto();
        }
    }

    private void showIncoming(V2VOneDeviceItem item) {
        contentIncoming.setVisibility(View.VISIBLE);
        contentOutgoing.setVisibility(View.GONE);
        contentAuto.setVisibility(View.GONE);

        // The flag is set from the source result whether or not a translation is ready yet.
        imageViewIncomingFlag.setImageResource(item.getFromResult().getFlagId());

        List<V2VToResult> toResultList = item.getFromResult().getToResultList();
        // Only the first translation is shown. A null or empty list, or empty text, leaves the row
        // waiting with dots.
        if (toResultList != null && toResultList.size() > 0) {
            V2VToResult v2VToResult = toResultList.get(0);

            if (v2VToResult.getText() != null && v2VToResult.getText().length() > 0) {
                showIncomingToResult(v2VToResult, item.isSpeaking());
            } else {
                showIncomingDots();
            }
        } else {
            showIncomingDots();
        }
    }

    private void showIncomingToResult(V2VToResult v2VToResult, boolean isSpeaking) {
        // Html.fromHtml renders markup in the translation, so tags are displayed as formatting,
        // not as literal text.
        textViewIncomingMessage.setText(Html.fromHtml(v2VToResult.getText()));

        // Hides the bar and stops its animation at once, then resets the flag so the next waiting
        // state restarts it.
        dilatingDotsProgressBarIncoming.setVisibility(View.GONE);
        dilatingDotsProgressBarIncoming.hideNow();
        isShowingDilatingIncomingDots = false;
        imageViewIncomingFlag.setVisibility(View.VISIBLE);
        textViewIncomingMessage.setVisibility(View.VISIBLE);
        // With a null family, TextView uses the default typeface in the requested style.
        textViewIncomingMessage
            .setTypeface(null, isSpeaking ? Typeface.BOLD : Typeface.NORMAL);
        textViewIncomingMessage
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, isSpeaking ? 18 : 16);
    }

    /**
     * The animation starts only when it is not already running. The message is hidden on every
     * call, even when the animation is already running.
     */
    private void showIncomingDots() {
        if (!isShowingDilatingIncomingDots) {
            dilatingDotsProgressBarIncoming.setVisibility(View.VISIBLE);
            dilatingDotsProgressBarIncoming.showNow();
            isShowingDilatingIncomingDots = true;
        }
        // INVISIBLE rather than GONE keeps the message's space in the layout while the dots show,
        // and the old text stays set but unseen.
        textViewIncomingMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirrors showIncoming for the outgoing panel, with its own views and flag.
     */
    private void showOutgoing(V2VOneDeviceItem item) {
        contentOutgoing.setVisibility(View.VISIBLE);
        contentIncoming.setVisibility(View.GONE);
        contentAuto.setVisibility(View.GONE);

        imageViewOutgoingFlag.setImageResource(item.getFromResult().getFlagId());

        List<V2VToResult> toResultList = item.getFromResult().getToResultList();
        if (toResultList != null && toResultList.size() > 0) {
            V2VToResult v2VToResult = toResultList.get(0);

            if (v2VToResult.getText() != null && v2VToResult.getText().length() > 0) {
                showOutgoingToResult(v2VToResult, item.isSpeaking());
            } else {
                showOutgoingDots();
            }
        } else {
            showOutgoingDots();
        }
    }

    private void showOutgoingToResult(V2VToResult v2VToResult, boolean isSpeaking) {
        textViewOutgoingMessage.setText(Html.fromHtml(v2VToResult.getText()));

        dilatingDotsProgressBarOutgoing.setVisibility(View.GONE);
        dilatingDotsProgressBarOutgoing.hideNow();
        isShowingDilatingOutgoingDots = false;
        imageViewOutgoingFlag.setVisibility(View.VISIBLE);
        textViewOutgoingMessage.setVisibility(View.VISIBLE);
        textViewOutgoingMessage
            .setTypeface(null, isSpeaking ? Typeface.BOLD : Typeface.NORMAL);
        textViewOutgoingMessage
            .setTextSize(TypedValue.COMPLEX_UNIT_SP, isSpeaking ? 18 : 16);
    }

    private void showOutgoingDots() {
        if (!isShowingDilatingOutgoingDots) {
            dilatingDotsProgressBarOutgoing.setVisibility(View.VISIBLE);
            dilatingDotsProgressBarOutgoing.showNow();
            isShowingDilatingOutgoingDots = true;
        }
        textViewOutgoingMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * The auto panel has no text, only the dots animation, started once through its flag.
     */
    private void showAuto() {
        contentAuto.setVisibility(View.VISIBLE);
        contentOutgoing.setVisibility(View.GONE);
        contentIncoming.setVisibility(View.GONE);

        if (!isShowingDilatingAutoDots) {
            dilatingDotsProgressBarAuto.setVisibility(View.VISIBLE);
            dilatingDotsProgressBarAuto.showNow();
            isShowingDilatingAutoDots = true;
        }
    }
}
