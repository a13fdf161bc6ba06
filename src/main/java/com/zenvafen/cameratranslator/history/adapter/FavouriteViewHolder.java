/*
 * Binds one favourites row: a swipe-reveal layout whose front shows the source text, the first
 * translation, their flags and a tinted star, and whose revealed part deletes the entry. bind
 * expects the FromResult and its ToResults to already carry an ExtendedLocale, since the flag ids
 * are read without a null check. A tap on the info area goes to the fragment's clickItem, and a
 * tap on the delete area goes to its onLongClickItem.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.FavouritesFragment;
import com.zenvafen.helper.translate.ExtendedLocale;

import javax.inject.Inject;

public class FavouriteViewHolder extends RecyclerView.ViewHolder {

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

    @BindView(R.id.star_image_view)
    ImageView starImage;

    @Inject
    Context context;

    /**
     * Tracks this holder's swipe layout by record id. Opening is limited to one layout at a time.
     */
    private final ViewBinderHelper viewBinderHelper;
    private FavouritesFragment fragment;

    public FavouriteViewHolder(View itemView, FavouritesFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);

        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);
    }

    public void bind(FromResult fromResult) {
        // Keyed by the id as a string, for example id 42 becomes "42", so the open or closed state
        // follows the record and not the reused holder.
        viewBinderHelper.bind(swipeRevealLayoutItem, String.valueOf(fromResult.getId()));

        ExtendedLocale fromExtendedLocale = fromResult.getExtendedLocale();
        fromFlagImageView.setImageResource(fromExtendedLocale.getFlagId());
        // Html.fromHtml renders any markup in the stored text instead of showing the tags.
        fromResultTextView.setText(Html.fromHtml(fromResult.getText()));

        // With no targets, the target flag and text are cleared.
        if(!fromResult.getToResultList().isEmpty()) {
            // Only the first target is shown, even when there are several.
            ToResult toResult = fromResult.getToResultList().get(0);
            ExtendedLocale toExtendedLocale = toResult.getExtendedLocale();
            toFlagImageView.setImageResource(toExtendedLocale.getFlagId());
            toResultTextView.setText(Html.fromHtml(toResult.getText()));
        } else {
            toFlagImageView.setImageDrawable(null);
            toResultTextView.setText("");
        }

        // The stored star colour is an int applied as a colour filter to tint the icon.
        starImage.setColorFilter(fromResult.getStarColor());

        // Set again on each bind, so the listener refers to the record now shown and not to a
        // previous one.
        linearLayoutInfo.setOnClickListener(view -> fragment.clickItem(fromResult));

        // The delete area uses the same fragment call as a long press.
        relativeLayoutDeleteItem.setOnClickListener(view -> fragment.onLongClickItem(fromResult));
    }
}
