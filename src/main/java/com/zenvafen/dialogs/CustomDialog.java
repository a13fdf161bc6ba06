/*
 * Builder puts the style, resource ids, choice titles and flags into a Bundle, and build copies it
 * into the fragment's arguments. onCreateView reads those arguments back to fill the custom_dialog
 * layout, and hides each part that was not given. The current choice lives in the field selected:
 * radio clicks change it, onSaveInstanceState stores it, and a recreated view restores it. A
 * button click calls the button listener, then the item listener, then dismisses the dialog.
 */
package com.zenvafen.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The app's dialog: a header with icon and title, then a message, a progress bar or a list of
 * choices, and up to two buttons. Built with {@link Builder}; the content lives in the arguments,
 * so it survives recreation (the listeners do not).
 */
public class CustomDialog extends DialogFragment {

    /**
     * show(FragmentManager) adds the dialog under this tag, so it can be found again by the same
     * tag.
     */
    public static final String TAG = "CustomDialog";

    private static final String ARG_STYLE = "style";
    private static final String ARG_TITLE = "title";
    private static final String ARG_ICON = "icon";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";
    private static final String ARG_PROGRESS = "progress";
    private static final String ARG_TITLES = "titles";
    private static final String ARG_SELECTED = "selected";

    public enum CustomDialogButton {
        POSITIVE, NEGATIVE
    }

    public interface ButtonListener {
        void onClick(CustomDialogButton button);
    }

    public interface SelectedItemListener {
        void onSelected(CustomDialogButton button, String item, int which);
    }

    /**
     * Each listener is checked for null when a button is clicked, so callers may set either one,
     * both or neither.
     */
    private ButtonListener buttonListener;
    private SelectedItemListener selectedItemListener;
    /**
     * Starts from the saved state or from the Builder's selectedIndex. Without titles(...) it
     * stays 0, because Bundle.getInt returns 0 for a key that was never put.
     */
    private int selected;

    public void setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setSelectedItemListener(SelectedItemListener selectedItemListener) {
        this.selectedItemListener = selectedItemListener;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.custom_dialog, container, false);
        // Turns the name that the Builder constructor stored back into the enum constant.
        DialogStyle style = DialogStyle.valueOf(args.getString(ARG_STYLE));
        Context context = requireContext();

        view.findViewById(R.id.custom_dialog_header).setBackgroundColor(ContextCompat.getColor(context, style.headerColor));
        ImageView icon = view.findViewById(R.id.custom_dialog_icon);
        // Bundle.getInt gives 0 for a key that was never set, so an icon, title or message the
        // Builder skipped is hidden rather than shown empty.
        showResource(icon, args.getInt(ARG_ICON));
        setText(view.findViewById(R.id.custom_dialog_title), args.getInt(ARG_TITLE));
        setText(view.findViewById(R.id.custom_dialog_message), args.getInt(ARG_MESSAGE));
        view.findViewById(R.id.custom_dialog_progress).setVisibility(args.getBoolean(ARG_PROGRESS) ? View.VISIBLE : View.GONE);

        // Saved state takes priority over the argument, so recreation keeps the user's last tap.
        // For example, built with index 2, the user taps item 0, and the recreated view restores
        // 0.
        selected = savedInstanceState != null ? savedInstanceState.getInt(ARG_SELECTED) : args.getInt(ARG_SELECTED);
        RadioGroup items = view.findViewById(R.id.custom_dialog_items);
        ArrayList<String> titles = args.getStringArrayList(ARG_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                RadioButton item = new RadioButton(context);
                // RadioGroup tracks its checked child by view id, so each button gets its own
                // generated id.
                item.setId(View.generateViewId());
                item.setText(titles.get(i));
                // Only the button at selected starts checked. An index outside the list checks
                // none.
                item.setChecked(i == selected);
                final int which = i;
                // The chosen index is taken from this click and not read back from the RadioGroup.
                item.setOnClickListener(v -> selected = which);
                items.addView(item);
            }
        } else {
            items.setVisibility(View.GONE);
        }

        // A button whose label is 0 is hidden, so a dialog can have one button or none.
        setButton(view.findViewById(R.id.custom_dialog_positive), args.getInt(ARG_POSITIVE), style, CustomDialogButton.POSITIVE);
        setButton(view.findViewById(R.id.custom_dialog_negative), args.getInt(ARG_NEGATIVE), style, CustomDialogButton.NEGATIVE);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(ARG_SELECTED, selected);
    }

    /**
     * Calls the button listener first, then the item listener. The item listener gets the button,
     * the title at selected (null when there are no titles or the index is outside the list) and
     * the raw index.
     */
    private void setButton(Button button, @StringRes int text, DialogStyle style, CustomDialogButton which) {
        if (text == 0) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(requireContext(), style.buttonColor));
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onClick(which);
            }
            if (selectedItemListener != null) {
                ArrayList<String> titles = requireArguments().getStringArrayList(ARG_TITLES);
                String item = titles != null && selected >= 0 && selected < titles.size() ? titles.get(selected) : null;
                selectedItemListener.onSelected(which, item, selected);
            }
            // Lets the click close the dialog even after the host's state has been saved, where
            // plain dismiss would throw.
            dismissAllowingStateLoss();
        });
    }

    /**
     * A resource id of 0 means none was given, so the view is hidden instead of keeping its layout
     * default.
     */
    private static void setText(TextView view, @StringRes int text) {
        if (text == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
        }
    }

    private static void showResource(ImageView view, @DrawableRes int drawable) {
        if (drawable == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setImageResource(drawable);
        }
    }

    /**
     * Every setting except cancelable goes into the Bundle. cancelable is a fragment property, so
     * it is kept in a field and applied in build.
     */
    public static class Builder {

        private final Bundle args = new Bundle();
        private boolean cancelable = true;

        public Builder(DialogStyle style) {
            args.putString(ARG_STYLE, style.name());
        }

        public Builder title(@StringRes int title) {
            args.putInt(ARG_TITLE, title);
            return this;
        }

        public Builder titleIconRes(@DrawableRes int icon) {
            args.putInt(ARG_ICON, icon);
            return this;
        }

        public Builder message(@StringRes int message) {
            args.putInt(ARG_MESSAGE, message);
            return this;
        }

        /** A single choice among titles, starting at selectedIndex. */
        public Builder titles(ArrayList<String> titles, int selectedIndex) {
            // selectedIndex is not checked against the list size. An index outside the list leaves
            // every choice unchecked.
            args.putStringArrayList(ARG_TITLES, titles);
            args.putInt(ARG_SELECTED, selectedIndex);
            return this;
        }

        public Builder positive(@StringRes int positive) {
            args.putInt(ARG_POSITIVE, positive);
            return this;
        }

        public Builder negative(@StringRes int negative) {
            args.putInt(ARG_NEGATIVE, negative);
            return this;
        }

        public Builder showProgressBar(boolean showProgressBar) {
            args.putBoolean(ARG_PROGRESS, showProgressBar);
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog build(Context context) {
            CustomDialog dialog = new CustomDialog();
            // Copies the bundle, so one Builder can make several dialogs, and later setter calls
            // do not change a dialog already built.
            dialog.setArguments(new Bundle(args));
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
