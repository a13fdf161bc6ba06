/*
 * Holds one chat message for display, together with the local user's id, a flag image resource and
 * a listening flag. Equality and hashing use only meUserId and chatMessage. Two items that differ
 * only in flag or listening therefore compare equal.
 */
package com.zenvafen.translateconnect.core.model;

public class ChatMessageItem {

    private String meUserId;

    private ChatMessage chatMessage;

    private int flagImageResource;

    private boolean listening;

    public String getMeUserId() {
        return meUserId;
    }

    public void setMeUserId(String meUserId) {
        this.meUserId = meUserId;
    }

    public ChatMessage getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(ChatMessage chatMessage) {
        this.chatMessage = chatMessage;
    }

    public int getFlagImageResource() {
        return flagImageResource;
    }

    public void setFlagImageResource(int flagImageResource) {
        this.flagImageResource = flagImageResource;
    }

    public boolean getListening() {
        return listening;
    }

    public void setListening(boolean listening) {
        this.listening = listening;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatMessageItem)) return false;

        ChatMessageItem that = (ChatMessageItem) o;

        // Null-safe comparison: two null ids match, while one null id does not match a non-null
        // id.
        if (meUserId != null ? !meUserId.equals(that.meUserId) : that.meUserId != null)
            return false;
        return chatMessage != null ? chatMessage.equals(that.chatMessage) : that.chatMessage == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so an item with both fields null hashes to 0. The standard 31
        // multiplier combines the two fields.
        int result = meUserId != null ? meUserId.hashCode() : 0;
        result = 31 * result + (chatMessage != null ? chatMessage.hashCode() : 0);
        return result;
    }
}
