/*
 * Static helpers for checking a checkout SKU's free trial and for building non-cancelable "please
 * wait" progress dialogs.
 */
package com.zenvafen.cameratranslator.util;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;

import org.solovyev.android.checkout.Sku;

public class Utils {

    public static boolean hasFreeTrial(Sku sku) {
        // A trial exists only when the SKU's trial period string is non-empty.
        return sku.freeTrialPeriod.length() > 0;
    }

    public static DialogFragment createWaitDialog(Context context) {
        return createWaitDialogBuilder(R.string.app_name).build(context);
    }

    public static CustomDialog createWaitDialogCancelable(Context context, int stringId) {
        // Adds a negative button labelled with the platform cancel string; cancelable(false) from
        // the shared builder still applies.
        return createWaitDialogBuilder(stringId).negative(android.R.string.cancel).build(context);
    }

    /**
     * Shared base for both wait dialogs: app icon, the given title, a "please wait" message, a
     * progress bar, and cancelable(false).
     */
    private static CustomDialog.Builder createWaitDialogBuilder(@StringRes int stringId) {
        return new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(stringId)
                .message(R.string.please_wait)
                .showProgressBar(true)
                .cancelable(false);
    }

}
