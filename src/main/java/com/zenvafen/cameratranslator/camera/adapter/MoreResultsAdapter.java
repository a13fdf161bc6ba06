/*
 * Backs a RecyclerView list of alternative translations, with one MoreResultViewHolder per
 * Translation and a shared camera view for click callbacks. It tracks one selected index, marks
 * that row while binding, and returns its Translation on request. Replacing the list or the
 * selection redraws every row.
 */
package com.zenvafen.cameratranslator.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.camera.vp.CameraContract;
import com.zenvafen.helper.translate.Translation;

import java.util.ArrayList;
import java.util.List;

public class MoreResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Translation> items;
    /**
     * Defaults to 0, so the first row counts as selected until setSelectedItem is called.
     */
    private int selectedItem;
    private CameraContract.CameraView cameraView;

    public MoreResultsAdapter(CameraContract.CameraView cameraView) {
        this.cameraView = cameraView;
        items = new ArrayList<>();
    }

    /**
     * The list is stored as given, not copied, so later edits to it appear only after another
     * notify call.
     */
    public void setMoreResultsList(List<Translation> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_ocr_result, parent, false);
        return new MoreResultViewHolder(itemView, cameraView);
    }

    /**
     * onCreateViewHolder builds only MoreResultViewHolder, so the cast holds. A row is drawn as
     * selected when its position equals selectedItem.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MoreResultViewHolder) holder).bind(items.get(position), position, selectedItem == position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * items.get throws IndexOutOfBoundsException when selectedItem is past the end of the list,
     * for example index 0 of an empty list.
     */
    public Translation getSelectedTranslation() {
        return items.get(selectedItem);
    }
}
