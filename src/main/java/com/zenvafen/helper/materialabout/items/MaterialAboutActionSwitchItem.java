/*
 * A switch row built through its Builder, holding its own checked state. createView fills text,
 * sub text and icon with MaterialAboutActionItem.bindCommon, using resource ids only. A tap
 * anywhere on the row flips that state, updates the switch and then runs the action. The adapter
 * rebuilds the view on each bind and reads checked, so the state outlives recycled views.
 */
package com.zenvafen.helper.materialabout.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zenvafen.helper.R;

/**
 * A row with an icon, a text, an optional sub text and a switch. A tap flips the switch and runs
 * the action.
 */
public class MaterialAboutActionSwitchItem extends MaterialAboutItem {

    @StringRes private final int textRes;
    @StringRes private final int subTextRes;
    @DrawableRes private final int icon;
    private final boolean showIcon;
    /**
     * Not final: row taps change it, and each new view reads it.
     */
    private boolean checked;
    private final MaterialAboutItemOnClickAction onClickAction;

    private MaterialAboutActionSwitchItem(Builder builder) {
        textRes = builder.textRes;
        subTextRes = builder.subTextRes;
        icon = builder.icon;
        showIcon = builder.showIcon;
        checked = builder.checked;
        onClickAction = builder.onClickAction;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.mal_material_about_action_switch_item, parent, false);
        // Null CharSequences, since this row takes resource ids only; a sub text id of 0 hides the
        // description.
        MaterialAboutActionItem.bindCommon(view, null, textRes, null, subTextRes, icon, showIcon);
        CompoundButton toggle = view.findViewById(R.id.mal_action_switch);
        // A rebuilt view starts from the stored state, not the layout's default.
        toggle.setChecked(checked);
        view.setOnClickListener(v -> {
            // The stored state and the switch change before the action runs; the action gets no
            // argument, so any reader must ask elsewhere.
            checked = !checked;
            toggle.setChecked(checked);
            if (onClickAction != null) {
                onClickAction.onClick();
            }
        });
        return view;
    }

    public static class Builder {
        @StringRes private int textRes;
        @StringRes private int subTextRes;
        @DrawableRes private int icon;
        /**
         * Defaults to true; an icon of 0 is still hidden.
         */
        private boolean showIcon = true;
        private boolean checked;
        private MaterialAboutItemOnClickAction onClickAction;

        public Builder text(@StringRes int text) {
            this.textRes = text;
            return this;
        }

        public Builder subText(@StringRes int subText) {
            this.subTextRes = subText;
            return this;
        }

        public Builder icon(@DrawableRes int icon) {
            this.icon = icon;
            return this;
        }

        public Builder showIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        /**
         * The initial state, false by default.
         */
        public Builder checked(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder setOnClickAction(MaterialAboutItemOnClickAction onClickAction) {
            this.onClickAction = onClickAction;
            return this;
        }

        public MaterialAboutActionSwitchItem build() {
            return new MaterialAboutActionSwitchItem(this);
        }
    }
}
