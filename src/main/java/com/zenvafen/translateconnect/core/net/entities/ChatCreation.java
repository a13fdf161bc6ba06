package com.zenvafen.translateconnect.core.net.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Names the chat to create, under the same key the request generator uses for chat bodies.
 */
public class ChatCreation {

    @SerializedName("chat_id")
    private final String chatId;

    public ChatCreation(String chatId) {
        this.chatId = chatId;
    }
}
