/*
 * A user search answer: a status string and the matching users parsed straight into ChatUser;
 * users is null, not empty, when its key is absent.
 */
package com.zenvafen.translateconnect.core.net.response;

import com.zenvafen.translateconnect.core.model.ChatUser;

import java.util.List;

public class SearchUserResponse {

    private String status;
    private List<ChatUser> users;

    public String getStatus() {
        return status;
    }

    public List<ChatUser> getUsers() {
        return users;
    }
}
