/*
 * Shows the convert_document_dialog_layout in a dialog with no title and a transparent window
 * background, so only the inflated layout is visible.
 */
package com.zenvafen.cameratranslator.selectdocument;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zenvafen.cameratranslator.R;

public class ConvertDocumentDialogFragment extends DialogFragment {

    public static final String TAG = "ConvertDocumentDialogFragment";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.convert_document_dialog_layout, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Returning a plain Dialog lets DialogFragment place the view from onCreateView into it.
        // requestWindowFeature has to run before that content is set.
        Dialog dialog = new Dialog(getContext());

        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background removes the default dialog backdrop behind the
        // layout's own shapes.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


}
