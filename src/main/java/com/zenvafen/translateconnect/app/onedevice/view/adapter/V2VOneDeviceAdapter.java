/*
 * Holds the conversation history for a RecyclerView and draws every entry with one row layout
 * through V2VOneDeviceViewHolder. There is only one view type, and the holder picks the left,
 * right or auto panel itself. Each mutator changes the list first and then sends the narrowest
 * matching notification, so only the affected row is rebound.
 */
package com.zenvafen.translateconnect.app.onedevice.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceView;
import com.zenvafen.translateconnect.core.model.V2VOneDeviceItem;

import java.util.ArrayList;
import java.util.List;

public class V2VOneDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<V2VOneDeviceItem> items;
    private V2VOneDeviceView v2VOneDeviceView;

    public V2VOneDeviceAdapter(V2VOneDeviceView v2VOneDeviceView) {
        items = new ArrayList<>();
        this.v2VOneDeviceView = v2VOneDeviceView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_v2v_message, parent, false);
        return new V2VOneDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((V2VOneDeviceViewHolder)holder).bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list object itself, not a copy. Later adds, updates and removals act on
     * that same list.
     */
    public void setItems(List<V2VOneDeviceItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns the new item's position; with 3 items already present, the new one lands at index 3.
     */
    public int addNewItem(V2VOneDeviceItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    /**
     * The item is matched by id, not by object identity, so a fresh object carrying an existing id
     * replaces the stored one. An id that is not present leaves the list untouched.
     */
    public void updateItem(V2VOneDeviceItem item) {
        int index = indexOf(item);
        if (index >= 0) {
            items.set(index, item);
            notifyItemChanged(index);
        }
    }

    /**
     * Linear scan that returns the first position whose id equals the item's id, or -1 when none
     * does.
     */
    private int indexOf(V2VOneDeviceItem item) {
        int index = 0;
        for (V2VOneDeviceItem storedItem: items) {
            if (storedItem.getId().equals(item.getId())) {
                return index;
            } else {
                index++;
            }
        }
        return -1;
    }

    /**
     * Does nothing on an empty list, because lastIndex is then -1.
     */
    public void removeLastItem() {
        int lastIndex = items.size() - 1;
        if (lastIndex >= 0) {
            items.remove(lastIndex);
            notifyItemRemoved(lastIndex);
        }
    }
}
