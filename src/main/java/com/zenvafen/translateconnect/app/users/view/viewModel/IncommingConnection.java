package com.zenvafen.translateconnect.app.users.view.viewModel;

import com.zenvafen.translateconnect.core.model.ConnectingChat;

/**
 * An invitation to show on the users screen, or (cancelled) one that has gone.
 */
public class IncommingConnection {

    private final ConnectingChat connectingChat;
    private final boolean cancelled;

    public IncommingConnection(ConnectingChat connectingChat, boolean cancelled) {
        this.connectingChat = connectingChat;
        this.cancelled = cancelled;
    }

    public ConnectingChat getConnectingChat() {
        return connectingChat;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
