/*
 * Feeds a RecyclerView with a mixed list of translation history records (FromResult) and native
 * ads (UnifiedNativeAd), choosing each row's layout from the runtime type of its element. The list
 * is either replaced whole by setHistoryList or edited in place by insertAd, deleteItem,
 * updateItem and removeItem. Each edit is followed by the matching RecyclerView notify call, so
 * only the affected rows change. Every method trusts getItemViewType's split: any element that is
 * not an ad is cast to FromResult. History rows get the owning fragment, which handles their
 * clicks.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.ads.UnifiedNativeAdAdvanceViewHolder;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.HistoryRecordFragment;
import com.zenvafen.cameratranslator.history.vp.HistoryContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_HISTORY = 0;
    private final static int VIEW_TYPE_NATIVE_ADS = 1;

    /**
     * Handed to every HistoryViewHolder so that row clicks reach the fragment.
     */
    private HistoryRecordFragment fragment;

    /**
     * Starts empty so getItemCount returns 0 before data arrives. After setHistoryList it is the
     * caller's own list object, so inserts and removals here also change that list, which must
     * accept add and remove.
     */
    private List<Object> list;

    @Inject
    HistoryContract.HistoryView historyView;

    @Inject
    Context context;

    public HistoryAdapter(HistoryRecordFragment historyRecordFragment) {
        this.fragment = historyRecordFragment;
        list = new ArrayList<>();
    }

    public void setHistoryList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Adds an ad at the top only when the list is empty or its first element is a record, so
     * repeated calls never stack ads. For example, [r1, r2] becomes [ad, r1, r2], while [ad, r1]
     * stays unchanged.
     */
    public void insertAd(UnifiedNativeAd nativeAd) {
        if (list.isEmpty() || list.get(0) instanceof FromResult) {
            list.add(0, nativeAd);
            Log.d("adapter", list.get(0).getClass().getName());
            notifyItemInserted(0);
        }
    }

    /**
     * Scans for the record with the same id, skipping ad elements. The item must be present,
     * because the index found here is passed straight to remove and notifyItemRemoved.
     */
    public void deleteItem(FromResult item) {
        int index = -1;
        for (int i = 0; i != list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof FromResult) {
                FromResult fromResult = (FromResult) obj;
                if (item.getId().equals(fromResult.getId())) {
                    index = i;
                    break;
                }
            }
        }
        list.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Swaps in the new object at the position of the record with the same id and redraws only that
     * row. As in deleteItem, the id must already be in the list.
     */
    public void updateItem(FromResult item) {
        int index = -1;
        for (int i = 0; i != list.size(); i++) {
            Object obj = list.get(i);
            if (obj instanceof FromResult) {
                FromResult fromResult = (FromResult) obj;
                if (item.getId().equals(fromResult.getId())) {
                    index = i;
                    break;
                }
            }
        }
        list.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Returns null for an ad row, so callers must check the result before using it.
     */
    public FromResult getItemFromHistoryList(int position) {

        if (getItemViewType(position) == VIEW_TYPE_NATIVE_ADS) {
            return null;
        }

        return (FromResult) list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a UnifiedNativeAd counts as a history row and is later cast to
        // FromResult.
        return list.get(position) instanceof UnifiedNativeAd ? VIEW_TYPE_NATIVE_ADS : VIEW_TYPE_HISTORY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            return new UnifiedNativeAdAdvanceViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_result_native_ad_advance_layout, parent, false));
        } else {
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout_new, parent, false), fragment);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        // The holder's type matches the cast because onCreateViewHolder picked it from this same
        // view type.
        if (viewType == VIEW_TYPE_NATIVE_ADS) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd)  list.get(position);
            ((UnifiedNativeAdAdvanceViewHolder) holder).bind(unifiedNativeAd);
        } else if (viewType == VIEW_TYPE_HISTORY) {
            ((HistoryViewHolder) holder).bind((FromResult) list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike deleteItem, this trusts the caller's position, which must count ad rows as well as
     * records.
     */
    public void removeItem(Integer position) {
        // Remove by index, not by value
        list.remove(position.intValue());
        notifyItemRemoved(position);
    }

}
