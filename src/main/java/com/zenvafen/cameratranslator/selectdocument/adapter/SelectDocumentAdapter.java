/*
 * Feeds a list of document history entries to a RecyclerView. Each row is inflated from the
 * document item layout and filled by a view holder that reports clicks to the injected view. The
 * list and the view arrive by field injection after the empty constructor, so both must be set
 * before the adapter is attached.
 */
package com.zenvafen.cameratranslator.selectdocument.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.cameratranslator.Database.DocumentHistory;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.selectdocument.vp.SelectDocumentContract;

import java.util.List;

import javax.inject.Inject;

public class SelectDocumentAdapter extends RecyclerView.Adapter<SelectDocumentViewHolder> {

    @Inject
    List<DocumentHistory> documentHistories;

    @Inject
    SelectDocumentContract.SelectDocumentView selectDocumentView;

    @Inject
    public SelectDocumentAdapter() {}

    /**
     * Swaps the list reference rather than copying its contents, then asks RecyclerView to redraw
     * every row.
     */
    public void setDocumentHistories(List<DocumentHistory> documents){
        this.documentHistories = documents;
        notifyDataSetChanged();
    }

    public void insertNewDocument(DocumentHistory document){
        // Inserting at index 0 puts the newest document first, and the list must support `add`.
        // Notifying only position 0 lets RecyclerView animate just that row and shift the rest
        // down.
        this.documentHistories.add(0,document);
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public SelectDocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_item_layout, parent, false);
        return new SelectDocumentViewHolder(view,this.selectDocumentView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectDocumentViewHolder holder, int position) {
        holder.bind(documentHistories.get(position));
    }


    @Override
    public int getItemCount() {
        return documentHistories.size();
    }

}
