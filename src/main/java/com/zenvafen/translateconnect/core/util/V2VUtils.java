/*
 * Converts account-service profile data into chat-model objects.
 */
package com.zenvafen.translateconnect.core.util;

import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.core.net.response.ProfileData;

public class V2VUtils {

    /**
     * The signed-in user as a chat participant.
     */
    public static ChatUser createChatUserFromProfileData(ProfileData profileData) {
        // String.valueOf turns the profile id into the chat user's id. Name, last name and avatar
        // are passed on unchanged.
        return new ChatUser(String.valueOf(profileData.getId()),
                profileData.getName(),
                profileData.getLastName(),
                profileData.getAvatar());
    }
}
