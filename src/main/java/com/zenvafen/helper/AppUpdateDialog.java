/*
 * create stores the icon, the style and two flags in the arguments. onCreateView fills the
 * custom_dialog layout from them, using fixed update strings. The host is looked up through
 * getActivity each time a button is clicked or the dialog is cancelled, not kept in a field, so
 * after recreation the current activity is the one told. A host that does not implement the
 * listener gets no calls.
 */
package com.zenvafen.helper;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.dialogs.DialogStyle;

/**
 * Tells the user that a newer version of the app is out. "Update" calls the host activity, which
 * implements {@link AppUpdateDialogListener}; "Later" closes the dialog and tells the host too, and
 * is offered only when the dialog is cancelable.
 */
public class AppUpdateDialog extends DialogFragment {

    private static final String ARG_ICON = "icon";
    private static final String ARG_STYLE = "style";
    private static final String ARG_CANCELABLE = "cancelable";
    private static final String ARG_AUTO_POSITIVE = "auto_positive";

    public interface AppUpdateDialogListener {
        /**
         * @param isAutoPositive true when the dialog was made to close the calling screen once the
         *                       update is started.
         */
        void onPositiveAppUpdateDialog(boolean isAutoPositive);

        /** The user chose "Later", or dismissed the dialog. */
        void onNegativeAppUpdateDialog();
    }

    /**
     * cancelable is used twice: setCancelable controls back presses and outside taps, and the
     * argument decides whether the Later button is shown.
     */
    public static AppUpdateDialog create(@DrawableRes int icon, DialogStyle style, boolean cancelable, boolean isAutoPositive) {
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, icon);
        args.putString(ARG_STYLE, style.name());
        args.putBoolean(ARG_CANCELABLE, cancelable);
        args.putBoolean(ARG_AUTO_POSITIVE, isAutoPositive);
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(args);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        DialogStyle style = DialogStyle.valueOf(args.getString(ARG_STYLE));
        // Inflates the same layout name as CustomDialog, so the same view ids are filled here by
        // hand.
        View view = inflater.inflate(R.layout.custom_dialog, container, false);

        view.findViewById(R.id.custom_dialog_header).setBackgroundColor(ContextCompat.getColor(requireContext(), style.headerColor));
        ((ImageView) view.findViewById(R.id.custom_dialog_icon)).setImageResource(args.getInt(ARG_ICON));
        ((TextView) view.findViewById(R.id.custom_dialog_title)).setText(R.string.app_update_title);
        ((TextView) view.findViewById(R.id.custom_dialog_message)).setText(R.string.app_update_message);
        // This dialog never uses the progress bar or the choice list in the layout, so both are
        // hidden.
        view.findViewById(R.id.custom_dialog_progress).setVisibility(View.GONE);
        view.findViewById(R.id.custom_dialog_items).setVisibility(View.GONE);

        Button positive = view.findViewById(R.id.custom_dialog_positive);
        positive.setText(R.string.app_update_positive);
        positive.setTextColor(ContextCompat.getColor(requireContext(), style.buttonColor));
        positive.setOnClickListener(v -> {
            // The host is taken before the dialog is dismissed, and the callback runs after, so
            // the dialog is already closing when the host reacts.
            Object host = getActivity();
            dismissAllowingStateLoss();
            if (host instanceof AppUpdateDialogListener) {
                ((AppUpdateDialogListener) host).onPositiveAppUpdateDialog(args.getBoolean(ARG_AUTO_POSITIVE));
            }
        });

        Button negative = view.findViewById(R.id.custom_dialog_negative);
        // When not cancelable there is no Later button, and setCancelable(false) also blocks back
        // and outside taps, so only Update closes the dialog.
        if (args.getBoolean(ARG_CANCELABLE)) {
            negative.setText(R.string.app_update_negative);
            negative.setTextColor(ContextCompat.getColor(requireContext(), style.buttonColor));
            // "Later" cancels, as back does: onCancel tells the host
            negative.setOnClickListener(v -> requireDialog().cancel());
        } else {
            negative.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Runs on back, on an outside tap or on Later, which calls cancel. Update dismisses without
     * cancelling and never reaches here, so the host never gets both callbacks for one close.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (getActivity() instanceof AppUpdateDialogListener) {
            ((AppUpdateDialogListener) getActivity()).onNegativeAppUpdateDialog();
        }
    }
}
