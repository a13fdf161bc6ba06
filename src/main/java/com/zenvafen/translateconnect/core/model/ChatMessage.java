/*
 * A mutable value holder read through getters; messageUid has its own setter, so a message can be
 * built before it has a uid and given one afterwards.
 */
package com.zenvafen.translateconnect.core.model;

/**
 * One message of a two-device chat, identified by the uid the Realtime Database gave it: what the
 * user said, in the language said, and when.
 */
public class ChatMessage {

    private String messageUid;
    private String userId;
    private String text;
    private String languageCode;
    private long createdDate;

    public ChatMessage() {
    }

    public ChatMessage(String userId, String text, String languageCode, long createdDate) {
        this.userId = userId;
        this.text = text;
        this.languageCode = languageCode;
        this.createdDate = createdDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getMessageUid() {
        return messageUid;
    }

    public void setMessageUid(String messageUid) {
        this.messageUid = messageUid;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessage)) return false;
        ChatMessage that = (ChatMessage) o;
        // Equality rests on messageUid alone: two messages with the same uid are equal whatever
        // their text, and two messages without a uid are equal to each other.
        return messageUid != null ? messageUid.equals(that.messageUid) : that.messageUid == null;
    }

    @Override
    public int hashCode() {
        // Matches equals: a message without a uid hashes to 0.
        return messageUid != null ? messageUid.hashCode() : 0;
    }
}
