package com.zenvafen.translateconnect.app.users.view.adapter;

import com.zenvafen.translateconnect.app.users.StatusCall;
import com.zenvafen.translateconnect.core.model.ChatUser;

/**
 * A row of the users screen: a call of the log, or (with no status) a user the search found.
 * Newest first; calls at the same moment are told apart by the other user's id.
 */
public class CallItem implements Comparable<CallItem> {

    private final ChatUser chatUser;
    private final long createdDate;
    private final StatusCall statusCall;

    public CallItem(ChatUser chatUser, long createdDate, StatusCall statusCall) {
        this.chatUser = chatUser;
        this.createdDate = createdDate;
        this.statusCall = statusCall;
    }

    public ChatUser getChatUser() {
        return chatUser;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public StatusCall getStatusCall() {
        return statusCall;
    }

    @Override
    public int compareTo(CallItem other) {
        int byDate = Long.compare(other.createdDate, createdDate);
        return byDate != 0 ? byDate : String.valueOf(chatUser.getId()).compareTo(String.valueOf(other.chatUser.getId()));
    }
}
