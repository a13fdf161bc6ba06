/*
 * Holds one chat's fixed values and offers each to the graph under its own name qualifier. All
 * four are plain Strings, so without the qualifiers they would clash.
 */
package com.zenvafen.translateconnect.dependencyInjection.connect;

import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

/**
 * One two-device chat: the room, the signed-in user's id and name, and the other user's avatar
 * (null when the chat was joined from an invitation).
 */
@dagger.Module
public class ChatSessionModule {

    /**
     * Qualifier names: the graph matches injection points to these exact strings, so renaming one
     * on only one side breaks the binding.
     */
    public static final String CHAT_ID = "CHAT_ID";
    public static final String MY_ID = "MY_ID";
    public static final String MY_USERNAME = "MY_USERNAME";
    public static final String OPPOSITE_PEER_AVATAR = "OPPOSITE_PEER_AVATAR";

    private final String chatId;
    private final String myId;
    private final String myUsername;
    private final String oppositePeerAvatar;

    /**
     * No argument is checked here; a null chat id or user id is caught only when it is drawn
     * through its factory's get().
     */
    public ChatSessionModule(String chatId, String myId, String myUsername, String oppositePeerAvatar) {
        this.chatId = chatId;
        this.myId = myId;
        this.myUsername = myUsername;
        this.oppositePeerAvatar = oppositePeerAvatar;
    }

    @Provides
    @Named(CHAT_ID)
    String provideChatId() {
        return chatId;
    }

    @Provides
    @Named(MY_ID)
    String provideMyId() {
        return myId;
    }

    @Provides
    @Named(MY_USERNAME)
    String provideMyUsername() {
        return myUsername;
    }

    @Provides
    @Nullable
    @Named(OPPOSITE_PEER_AVATAR)
    String provideOppositePeerAvatar() {
        return oppositePeerAvatar;
    }
}
