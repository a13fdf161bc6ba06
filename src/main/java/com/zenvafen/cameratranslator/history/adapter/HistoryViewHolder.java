/*
 * Shows one translation history record as a swipeable row. It displays the source flag and text,
 * then the first translation's flag and text, or blank views when the record has no translation.
 * Butter Knife fills the view fields in the constructor. bind must run for each record shown,
 * since it also resets swipe state and the click handlers. Clicks on the info area and on the
 * revealed delete area are forwarded to the fragment.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.HistoryRecordFragment;
import com.zenvafen.helper.translate.ExtendedLocale;

import javax.inject.Inject;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    @Inject
    Context context;

    @BindView(R.id.swipeRevealLayoutItem)
    SwipeRevealLayout swipeRevealLayoutItem;

    @BindView(R.id.relativeLayoutDeleteItem)
    RelativeLayout relativeLayoutDeleteItem;

    @BindView(R.id.linearLayoutInfo)
    LinearLayout linearLayoutInfo;

    @BindView(R.id.from_flag_image_view)
    ImageView fromFlagImageView;

    @BindView(R.id.from_result_text_view)
    TextView fromResultTextView;

    @BindView(R.id.to_flag_image_view)
    ImageView toFlagImageView;

    @BindView(R.id.to_result_text_view)
    TextView toResultTextView;

    private HistoryRecordFragment fragment;
    /**
     * Tracks the open or closed swipe state of this holder's row, keyed by record id.
     */
    private final ViewBinderHelper viewBinderHelper;

    public HistoryViewHolder(@NonNull View itemView, HistoryRecordFragment historyRecordFragment) {
        super(itemView);

        this.fragment = historyRecordFragment;
        ButterKnife.bind(this, itemView);

        viewBinderHelper = new ViewBinderHelper();
        // Limits this helper to one open row at a time.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    public void bind(FromResult fromResult, int position) {

        // Keying by record id keeps the swipe state with the record, not with the recycled view.
        viewBinderHelper.bind(swipeRevealLayoutItem, String.valueOf(fromResult.getId()));

        ExtendedLocale fromExtendedLocale = fromResult.getExtendedLocale();
        fromFlagImageView.setImageResource(fromExtendedLocale.getFlagId());
        // Stored text is parsed as HTML, so markup in it is rendered rather than shown literally.
        fromResultTextView.setText(Html.fromHtml(fromResult.getText()));

        // Only the first translation is shown; any others in the list are ignored here.
        if (!fromResult.getToResultList().isEmpty()) {
            ToResult toResult = fromResult.getToResultList().get(0);
            ExtendedLocale toExtendedLocale = toResult.getExtendedLocale();
            toFlagImageView.setImageResource(toExtendedLocale.getFlagId());
            toResultTextView.setText(Html.fromHtml(toResult.getText()));
        } else {
            // Clears the flag and text so a recycled view does not keep the previous record's
            // translation.
            toFlagImageView.setImageDrawable(null);
            toResultTextView.setText("");
        }

        // The listeners are set again on every bind so they capture the record now shown, not an
        // earlier one.
        linearLayoutInfo.setOnClickListener(view -> fragment.clickItem(fromResult));

        // Tapping the revealed delete area calls the fragment's long-click handler with this
        // record.
        relativeLayoutDeleteItem.setOnClickListener(view -> fragment.onLongClickItem(fromResult));
    }
}
