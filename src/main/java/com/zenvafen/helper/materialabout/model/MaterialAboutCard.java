/*
 * A fixed card with an optional title, a title colour and its rows, built through Builder. The
 * items are copied into an unmodifiable list when built.
 */
package com.zenvafen.helper.materialabout.model;

import androidx.annotation.ColorInt;

import com.zenvafen.helper.materialabout.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A titled card of rows.
 */
public class MaterialAboutCard {

    private final CharSequence title;
    /**
     * 0, the default, leaves the layout's title colour.
     */
    @ColorInt private final int titleColor;
    private final List<MaterialAboutItem> items;

    private MaterialAboutCard(Builder builder) {
        title = builder.title;
        titleColor = builder.titleColor;
        // Copied, so items added to the builder after build don't reach this card, and
        // unmodifiable so readers can't change it.
        items = Collections.unmodifiableList(new ArrayList<>(builder.items));
    }

    public CharSequence getTitle() {
        return title;
    }

    /** 0 keeps the layout's colour. */
    public int getTitleColor() {
        return titleColor;
    }

    public List<MaterialAboutItem> getItems() {
        return items;
    }

    public static class Builder {
        /**
         * A null title makes the adapter hide the title view.
         */
        private CharSequence title;
        @ColorInt private int titleColor;
        private final List<MaterialAboutItem> items = new ArrayList<>();

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(@ColorInt int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        /**
         * Rows appear in the order they were added.
         */
        public Builder addItem(MaterialAboutItem item) {
            items.add(item);
            return this;
        }

        public MaterialAboutCard build() {
            return new MaterialAboutCard(this);
        }
    }
}
