package com.zenvafen.translateconnect.core.model;

/**
 * A two-device chat as the Realtime Database holds it.
 */
public class ChatRoom {

    public enum ChatStatus {
        /** Invited, not answered yet. */
        CONNECTING,
        /** The invited user answered. */
        ESTABLISHED,
        /** Never answered. */
        MISSED,
        /** The account service refused the chat, so it was closed right after the invitation. */
        CLOSED_BY_ERROR
    }

    private final ChatStatus status;

    public ChatRoom(ChatStatus status) {
        this.status = status;
    }

    public ChatStatus getStatus() {
        return status;
    }
}
