/*
 * Reply to a search by id, as read by Gson: a status string and the found user, taken from the
 * JSON key "search_user" and returned by getUser.
 */
package com.zenvafen.translateconnect.core.net.response;

import com.google.gson.annotations.SerializedName;
import com.zenvafen.translateconnect.core.model.ChatUser;

public class SearchUserByIdResponse {
    private String status;
    @SerializedName(value = "search_user")
    private ChatUser user;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ChatUser getUser() {
        return user;
    }

    public void setUsers(ChatUser user) {
        this.user = user;
    }
}
