/*
 * Puts the cards of a MaterialAboutList into a RecyclerView, one card per row. setData swaps in a
 * copy of the cards and refreshes everything. Each bind fills the title and rebuilds the card's
 * item views from scratch.
 */
package com.zenvafen.helper.materialabout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.helper.R;
import com.zenvafen.helper.materialabout.items.MaterialAboutItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cards of a MaterialAboutList, one card per row.
 */
class MaterialAboutListAdapter extends RecyclerView.Adapter<MaterialAboutListAdapter.CardViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first setData.
     */
    private List<MaterialAboutCard> cards = new ArrayList<>();

    void setData(MaterialAboutList list) {
        // A new list, so later changes to the source list can't alter what is shown without a
        // notify.
        cards = new ArrayList<>(list.getCards());
        // The whole list is redrawn; there is no per-card diff.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mal_material_about_list_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        MaterialAboutCard card = cards.get(position);
        if (card.getTitle() != null) {
            // Recycled holders may have had the title hidden, so visibility is set back on each
            // bind.
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(card.getTitle());
            // 0 means keep the layout's colour, as MaterialAboutCard defines it.
            if (card.getTitleColor() != 0) holder.title.setTextColor(card.getTitleColor());
        } else {
            holder.title.setVisibility(View.GONE);
        }
        // A recycled holder still has the old card's rows, so they are cleared before new ones are
        // added.
        holder.items.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (MaterialAboutItem item : card.getItems()) {
            // Each item builds a new view on every bind.
            holder.items.addView(item.createView(inflater, holder.items));
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Keeps the title and item container lookups so binds skip findViewById.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final LinearLayout items;

        CardViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.mal_list_card_title);
            items = view.findViewById(R.id.mal_card_items);
        }
    }
}
