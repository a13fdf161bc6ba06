/*
 * Backs the favourites RecyclerView with one list mixing UnifiedNativeAd objects and FromResult
 * rows. getItemViewType picks the row type with instanceof: ads get
 * UnifiedNativeAdAdvanceViewHolder and every other item gets a FavouriteViewHolder wired to the
 * fragment. setHistoryList replaces the whole list. insertAd, deleteItem, updateItem and
 * removeItem change it in place and send narrow notifications, and the two id-based methods skip
 * ads while they search.
 */
package com.zenvafen.cameratranslator.history.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenvafen.ads.UnifiedNativeAdAdvanceViewHolder;
import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.history.FavouritesFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavouritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in your RecyclerView
    private List<Object> list;
    private static final int VIEW_TYPE_HISTORY = 0;
    private static final int VIEW_TYPE_NATIVE_ADS = 1;

    private FavouritesFragment fragment;
    //Injection
    @Inject
    Context context;

    public FavouritesAdapter(FavouritesFragment fragment) {
        this.fragment = fragment;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given list object itself, so later inserts and removals change that same list,
     * which therefore has to be mutable.
     */
    public void setHistoryList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Keeps at most one ad at the top. Example: [r1, r2] becomes [ad, r1, r2] with an insert at 0;
     * [ad, r1] is left as it is; an empty list receives the ad.
     */
    public void insertAd(UnifiedNativeAd unifiedNativeAd){
        if(!list.isEmpty() && !(list.get(0) instanceof FromResult)) return;

        list.add(0, unifiedNativeAd);
        Log.d("adapter",list.get(0).getClass().getName());
        notifyItemInserted(0);
    }

    /**
     * Finds the first FromResult whose id equals the given one and removes it from that position,
     * leaving ads in place.
     */
    public void deleteItem(FromResult fromResult) {
        int deleteItemIndex = -1;

        for (int i = 0; i != list.size(); ++i) {
            Object item = list.get(i);
            if(item instanceof FromResult) {
                FromResult element = (FromResult) item;
                if (fromResult.getId().equals(element.getId())) {
                    deleteItemIndex = i;
                    break;
                }
            }
        }
        list.remove(deleteItemIndex);
        notifyItemRemoved(deleteItemIndex);
    }

    /**
     * Swaps in the given object at the matching position, so the row is bound to the new instance
     * and not just refreshed.
     */
    public void updateItem(FromResult fromResult) {
        int updateItemIndex = -1;

        for (int i = 0; i != list.size(); ++i) {

            Object item = list.get(i);
            if(item instanceof FromResult) {
                FromResult element = (FromResult) item;
                if (element.getId().equals(fromResult.getId())) {
                    updateItemIndex = i;
                    break;
                }
            }
        }
        list.set(updateItemIndex, fromResult);
        notifyItemChanged(updateItemIndex);
    }

    @Override
    public int getItemViewType(int position) {
        return (list.get(position) instanceof UnifiedNativeAd) ?
                VIEW_TYPE_NATIVE_ADS : VIEW_TYPE_HISTORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == VIEW_TYPE_NATIVE_ADS) {
            viewHolder = new UnifiedNativeAdAdvanceViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.search_result_native_ad_advance_layout, parent, false));
        } else {
            viewHolder = new FavouriteViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.favourite_item_layout, parent, false), fragment);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is computed again so that each holder is cast to the class
        // onCreateViewHolder made for it.
        int viewType = getItemViewType(position);
        if(viewType == VIEW_TYPE_NATIVE_ADS) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) list.get(position);
            ((UnifiedNativeAdAdvanceViewHolder) holder).bind(unifiedNativeAd);
        }else if(viewType == VIEW_TYPE_HISTORY) {
            ((FavouriteViewHolder)holder).bind((FromResult)list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes by position without checking the type, so it can remove an ad as well as a row.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

}
