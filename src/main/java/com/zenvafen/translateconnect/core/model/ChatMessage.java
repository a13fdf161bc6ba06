package com.zenvafen.translateconnect.core.model;

/**
 * One message of a two-device chat, identified by the uid the Realtime Database gave it.
 */
public class ChatMessage {

    private String messageUid;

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
        return messageUid != null ? messageUid.equals(that.messageUid) : that.messageUid == null;
    }

    @Override
    public int hashCode() {
        return messageUid != null ? messageUid.hashCode() : 0;
    }
}
