/*
 * Shows a list of filter options in a RecyclerView, one row per option, and gives every row holder
 * the injected HistoryView. Dagger sets the starting list and the view after the no-argument
 * constructor runs. Later lists arrive through either setter, and both replace the reference and
 * redraw every row.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import java.util.List;

import javax.inject.Inject;

public class HistoryFilterOptionAdapter extends RecyclerView.Adapter<HistoryFilterOptionViewHolder> {

    /**
     * Must be set, by injection or by a setter, before the RecyclerView asks for the item count.
     */
    @Inject
    List<HistoryFilterOption> filterOptions;

    @Inject
    HistoryContract.HistoryView historyView;

    @Inject
    public HistoryFilterOptionAdapter() {
    }

    public void setHistoryFilterOptionList(List<HistoryFilterOption> filterOptions) {
        this.filterOptions = filterOptions;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made to it appear on screen only after a setter
     * or notify call.
     */
    public List<HistoryFilterOption> getHistoryFilterOptionList() {
        return filterOptions;
    }

    @NonNull
    @Override
    public HistoryFilterOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_filter_option_layout, parent, false);
        return new HistoryFilterOptionViewHolder(v, historyView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryFilterOptionViewHolder holder, int position) {
        // The position indexes straight into the list, so rows appear in list order.
        holder.bind(filterOptions.get(position));
    }

    @Override
    public int getItemCount() {
        return filterOptions.size();
    }

    public void updateHistoryFilterOptionList(List<HistoryFilterOption> list) {
        this.filterOptions = list;
        notifyDataSetChanged();
    }
}
