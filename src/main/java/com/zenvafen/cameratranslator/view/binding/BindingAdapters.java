/*
 * Data-binding adapters that layout XML reaches through custom attributes: loading drawables with
 * Glide, tinting tab icons and text by focus state, and attaching click listeners.
 */
package com.zenvafen.cameratranslator.view.binding;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.zenvafen.cameratranslator.R;

public class BindingAdapters {

    @BindingAdapter("image")
    public static void setImage(ImageView imageView, @DrawableRes int drawable) {
        // Glide loads the resource asynchronously and manages the request against the view's
        // lifecycle.
        Glide.with(imageView).load(drawable).into(imageView);
    }

    @BindingAdapter("tabTint")
    public static void setTabTint(AppCompatImageView target, boolean focus) {
        // SRC_IN keeps the icon's alpha and replaces its colour, so a focused tab is drawn white
        // and an unfocused one in tab_selected.
        target.setColorFilter(ContextCompat.getColor(target.getContext(), focus ? R.color.white : R.color.tab_selected), PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("tabHistoryTint")
    public static void setTabHistoryTint(AppCompatImageView target, boolean focus) {
        // Same scheme as tabTint, but a focused icon is drawn in background_grey_color.
        target.setColorFilter(ContextCompat.getColor(target.getContext(), focus ? R.color.background_grey_color : R.color.tab_selected), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Overloaded with the TextView version below; data binding picks the method by attribute name
     * and view type.
     */
    @BindingAdapter("tabIconColor")
    public static void setTabTextColor(AppCompatImageView target, boolean focus) {
        if (focus) {
            target.setColorFilter(target.getContext().getResources().getColor(R.color.ColorPrimary));
        } else {
            target.setColorFilter(target.getContext().getResources().getColor(R.color.home_tab_icon_tint_unselected));
        }
    }

    @BindingAdapter("tabTextColor")
    public static void setTabTextColor(TextView target, boolean focus) {
        if (focus) {
            // Focused text is drawn in text_gray and unfocused text in white.
            target.setTextColor(target.getContext().getResources().getColor(R.color.text_gray));
        } else {
            target.setTextColor(target.getContext().getResources().getColor(R.color.white));
        }
    }

    @BindingAdapter("onClick")
    public static void setOnClick(View view, View.OnClickListener clickListener) {
        view.setOnClickListener(clickListener);
        view.setClickable(true);
    }
}
