/*
 * One list of CallItem rows is replaced wholesale, by setItemList for the call log or by
 * setUsersList for search results, and each replacement refreshes the whole list. Every bind
 * builds a fresh UserItemBinding from the row. It always fills the name and avatar, and fills the
 * date and call icon only when the row has a call status. The click handler captures the bound
 * item and reads the listener when the click happens, so a listener set after binding still
 * receives taps.
 */
package com.zenvafen.translateconnect.app.users.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvafen.translateconnect.app.users.view.binding.UserItemBinding;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.databinding.ItemUserBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The users screen's list: the calls of the log, or the users a search found. A tap on a row
 * reaches the listener with that row.
 */
public class V2VUsersAdapter extends RecyclerView.Adapter<V2VUsersAdapter.ViewHolder> {

    public interface Listener {
        void onItemClick(CallItem item);
    }

    private final List<CallItem> items = new ArrayList<>();
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItemList(List<CallItem> callItems) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the adapter without another call.
        items.clear();
        items.addAll(callItems);
        notifyDataSetChanged();
    }

    /** Found users carry no call date or state. */
    public void setUsersList(List<ChatUser> users) {
        items.clear();
        for (ChatUser user : users) {
            // A date of 0 and a null status mark a search result; onBindViewHolder then leaves the
            // date and call icon empty.
            items.add(new CallItem(user, 0, null));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CallItem item = items.get(position);
        UserItemBinding user = new UserItemBinding();
        user.name.set(ChatUser.getUsername(item.getChatUser()));
        user.avatar.set(item.getChatUser().getAvatar());
        if (item.getStatusCall() != null) {
            // createdDate is read as milliseconds since the epoch and shown in the default
            // locale's short date and short time style.
            user.date.set(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(item.getCreatedDate())));
            user.statusCall.set(item.getStatusCall());
        }
        holder.binding.setUser(user);
        holder.binding.executePendingBindings();
        // Each bind sets a new click listener, which replaces the one left by the row this
        // recycled view showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemUserBinding binding;

        ViewHolder(ItemUserBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
