/*
 * Shows a retained dialog that lists history filter options in a RecyclerView and sends the user's
 * choice back to the hosting activity. The host must implement HistoryFilterOptionDialogListener:
 * onAttach casts the context to it, onCreateDialog takes the first options from it, and the OK
 * button returns the adapter's current list through filtersSelectionHasChanged. The adapter field
 * is filled from outside this class and must be set before onCreateDialog runs. The update and
 * refresh methods push new lists into that same adapter while the dialog is open.
 */
package com.zenvafen.cameratranslator.history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.history.adapter.HistoryFilterOptionAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryFilterOptionDialog extends DialogFragment {
    public static final String TAG = "HistoryFilterOptionDialog";

    @Inject
    HistoryFilterOptionAdapter historyFilterOptionAdapter;

    @BindView(R.id.history_filter_recycler_view)
    RecyclerView filterRecyclerView;

    LinearLayoutManager linearLayoutManager;

    MaterialDialog materialDialog;

    /**
     * Starts as an empty list in onCreate and is then replaced in onCreateDialog by whatever list
     * the listener returns. That same reference is handed to the adapter.
     */
    List<HistoryFilterOption> list;

    HistoryFilterOptionDialogListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        list = new ArrayList<>();
        // The fragment instance, with its adapter and list, is kept across activity recreation.
        // onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails with ClassCastException at attach time if the host activity does not implement the
        // listener interface.
        listener = (HistoryFilterOptionDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the detached activity is not held. Any call through the listener after this
        // point, such as refreshHistoryFilterOptionDialog, would throw NullPointerException.
        listener = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // On a retained instance, clearing the dismiss message keeps the dialog from being
            // dismissed when its view is torn down during a configuration change, so the dialog
            // shows again afterwards.
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated without a parent because MaterialDialog attaches the content itself.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.history_filter_recycler_view,
                null, false);

        ButterKnife.bind(this, contentView);

        linearLayoutManager = new LinearLayoutManager(getContext());

        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterRecyclerView.setAdapter(historyFilterOptionAdapter);
        list = listener.getFilterOptions();
        historyFilterOptionAdapter.setHistoryFilterOptionList(list);

        materialDialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.select_filters)
                .customView(filterRecyclerView, true)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> listener.filtersSelectionHasChanged(historyFilterOptionAdapter.getHistoryFilterOptionList()))
                .negativeText(R.string.cancel)
                .build();

        return materialDialog;
    }

    /**
     * Passes the caller's list straight to the adapter, leaving the field list unchanged.
     */
    void updateHistoryFilterOptionDialog(List<HistoryFilterOption> list) {
        historyFilterOptionAdapter.updateHistoryFilterOptionList(list);

    }

    void refreshHistoryFilterOptionDialog() {

        // Re-reads the options from the listener, so the fragment must still be attached when this
        // runs.
        historyFilterOptionAdapter.updateHistoryFilterOptionList(listener.getFilterOptions());

    }

    /**
     * Contract the hosting activity must fulfil. Only the first two methods are called in this
     * class.
     */
    public interface HistoryFilterOptionDialogListener {

        void filtersSelectionHasChanged(List<HistoryFilterOption> list);

        List<HistoryFilterOption> getFilterOptions();

        List<Integer> getAllColorFilters();
    }

}
