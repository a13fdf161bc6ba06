package com.zenvafen.translateconnect.core.model;

/**
 * An invitation that has just appeared for a user, or has just gone (answered, cancelled or
 * closed).
 */
public class ConnectingChatWithAction {

    private final ConnectingChat connectingChat;
    private final boolean added;

    public ConnectingChatWithAction(ConnectingChat connectingChat, boolean added) {
        this.connectingChat = connectingChat;
        this.added = added;
    }

    public ConnectingChat getConnectingChat() {
        return connectingChat;
    }

    public boolean isAdded() {
        return added;
    }

    public boolean isRemoved() {
        return !added;
    }
}
