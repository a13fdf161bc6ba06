package com.zenvafen.translateconnect.core.model;

/**
 * One entry of a user's call log: the other user, who started the chat, when, and whether it was
 * ever established.
 */
public class ChatLog {

    private final String userUid;
    private final String creatorUserId;
    private final long createdDate;
    private final boolean stablished;

    public ChatLog(String userUid, String creatorUserId, long createdDate, boolean stablished) {
        this.userUid = userUid;
        this.creatorUserId = creatorUserId;
        this.createdDate = createdDate;
        this.stablished = stablished;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getCreatorUserId() {
        return creatorUserId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public boolean getStablished() {
        return stablished;
    }
}
