/*
 * The adapter keeps two parallel lists: one of row bindings, and one of flags that say whether
 * each row belongs to the local user. For each position it picks the outgoing or incoming layout
 * from the flag. addMessage appends to both lists together, which keeps their indexes aligned, and
 * then reports the insertion at the end. Binding hands the row's ChatMessageItemBinding to the
 * layout, so later sets of its observable fields update the screen without another adapter call.
 */
package com.zenvafen.translateconnect.app.twodevices.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.translateconnect.databinding.V2vMessageItemIncomingBinding;
import com.zenvafen.translateconnect.databinding.V2vMessageItemOutgoingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of a two-device chat in the order said: mine as outgoing rows, the other side's as
 * incoming rows. A row follows later changes of its ChatMessageItemBinding by itself.
 */
public class ChatMessagesAdapter extends RecyclerView.Adapter<ChatMessagesAdapter.MessageHolder> {

    private static final int INCOMING = 0;
    private static final int OUTGOING = 1;

    private final List<ChatMessageItemBinding> items = new ArrayList<>();
    /**
     * This list must stay the same length as items, because getItemViewType reads it at the same
     * position.
     */
    private final List<Boolean> outgoing = new ArrayList<>();

    /** Returns the new row's position. */
    public int addMessage(ChatMessageItemBinding item, boolean mine) {
        items.add(item);
        outgoing.add(mine);
        // Example: with three rows already present, the new row lands at index 3, which is both
        // the notified position and the returned value.
        notifyItemInserted(items.size() - 1);
        return items.size() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The Boolean is unboxed here. addMessage only stores its primitive argument, so the entry
        // is never null.
        return outgoing.get(position) ? OUTGOING : INCOMING;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MessageHolder(viewType == OUTGOING
                ? V2vMessageItemOutgoingBinding.inflate(inflater, parent, false)
                : V2vMessageItemIncomingBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        // onCreateViewHolder chose the holder's binding class from the view type, and that class
        // now decides which setItem to call.
        if (holder.binding instanceof V2vMessageItemOutgoingBinding) {
            ((V2vMessageItemOutgoingBinding) holder.binding).setItem(items.get(position));
        } else {
            ((V2vMessageItemIncomingBinding) holder.binding).setItem(items.get(position));
        }
        // Applies the new item at once, so a recycled row does not briefly show the previous
        // message.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        MessageHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
