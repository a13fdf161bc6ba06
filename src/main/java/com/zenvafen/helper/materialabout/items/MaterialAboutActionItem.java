/*
 * A fixed row built through its Builder, with text, optional sub text, an icon and a tap action.
 * createView inflates the row layout and fills it through bindCommon. The switch row reuses
 * bindCommon too. A click listener is set only when an action was given.
 */
package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zenvafen.helper.R;

/**
 * A row with an icon, a text, an optional sub text, and an action run on tap.
 */
public class MaterialAboutActionItem extends MaterialAboutItem {

    /**
     * For the text and the sub text, a nonzero resource id wins over the CharSequence.
     */
    private final CharSequence text;
    @StringRes private final int textRes;
    private final CharSequence subText;
    @StringRes private final int subTextRes;
    @DrawableRes private final int icon;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionItem(Builder builder) {
        text = builder.text;
        textRes = builder.textRes;
        subText = builder.subText;
        subTextRes = builder.subTextRes;
        icon = builder.icon;
        onClickAction = builder.onClickAction;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mal_material_about_action_item, parent, false);
        // Always asks for the icon; an icon of 0 still hides it.
        bindCommon(view, text, textRes, subText, subTextRes, icon, true);
        // Without an action no listener is set and taps do nothing.
        if (onClickAction != null) {
            view.setOnClickListener(v -> onClickAction.onClick());
        }
        return view;
    }

    /**
     * Package-visible so the switch row can reuse it. When textRes is 0 and text is null, the text
     * view is set to null and shows nothing.
     */
    static void bindCommon(View view, CharSequence text, int textRes, CharSequence subText, int subTextRes, int icon, boolean showIcon) {
        TextView textView = view.findViewById(R.id.mal_item_text);
        if (textRes != 0) textView.setText(textRes); else textView.setText(text);

        TextView subTextView = view.findViewById(R.id.mal_item_desc);
        if (subTextRes != 0) {
            subTextView.setText(subTextRes);
        } else if (subText != null) {
            subTextView.setText(subText);
        } else {
            // Hidden when neither a sub text resource nor a sub text was given.
            subTextView.setVisibility(View.GONE);
        }

        ImageView iconView = view.findViewById(R.id.mal_item_image);
        if (showIcon && icon != 0) {
            iconView.setImageResource(icon);
        } else {
            // Hidden for an icon of 0 or when showIcon is false.
            iconView.setVisibility(View.GONE);
        }
    }

    public static class Builder {
        private CharSequence text;
        @StringRes private int textRes;
        private CharSequence subText;
        @StringRes private int subTextRes;
        @DrawableRes private int icon;
        private MaterialAboutItemOnClickAction onClickAction;

        /**
         * Each text setter clears the other form, so the last call wins: text("A") then
         * text(R.string.x) gives the resource.
         */
        public Builder text(CharSequence text) {
            this.text = text;
            this.textRes = 0;
            return this;
        }

        public Builder text(@StringRes int text) {
            this.textRes = text;
            this.text = null;
            return this;
        }

        /**
         * Like text, each sub text setter clears the other form.
         */
        public Builder subText(CharSequence subText) {
            this.subText = subText;
            this.subTextRes = 0;
            return this;
        }

        public Builder subText(@StringRes int subText) {
            this.subTextRes = subText;
            this.subText = null;
            return this;
        }

        /**
         * 0, the default, means no icon.
         */
        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        /**
         * The item copies the fields, so the builder can be changed and built again.
         */
        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
