package com.zenvafen.translateconnect.core.model;

/**
 * An invitation to a chat waiting for the invited user.
 */
public class ConnectingChat {

    private final String chatUid;
    private final String creatorUsername;

    public ConnectingChat(String chatUid, String creatorUsername) {
        this.chatUid = chatUid;
        this.creatorUsername = creatorUsername;
    }

    public String getChatUid() {
        return chatUid;
    }

    public String getCreatorUsername() {
        return creatorUsername;
    }
}
