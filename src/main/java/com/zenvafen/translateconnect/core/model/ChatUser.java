package com.zenvafen.translateconnect.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Translate Connect user as the account service lists it (search results) and as a chat names
 * its participants.
 */
public class ChatUser {

    private String id;
    private String name;
    @SerializedName("last_name")
    private String lastName;
    private String avatar;

    public ChatUser() {
    }

    public ChatUser(String id, String name, String lastName, String avatar) {
        this.id = id;
        this.name = name;
        this.lastName = lastName;
        this.avatar = avatar;
    }

    /**
     * The name shown to other users: first and last name, skipping a missing part.
     */
    public static String getUsername(ChatUser user) {
        String name = user.name == null ? "" : user.name;
        String lastName = user.lastName == null ? "" : user.lastName;
        return (name + " " + lastName).trim();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAvatar() {
        return avatar;
    }
}
