/*
 * The profile read from JSON; snake_case keys are mapped through SerializedName, and fields whose
 * keys are absent keep their defaults.
 */
package com.zenvafen.translateconnect.core.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile, with the conversation coins left.
 */
public class ProfileData {

    /**
     * A primitive, so an absent id reads as 0 rather than null.
     */
    private long id;
    private String name;
    @SerializedName("last_name")
    private String lastName;
    private String email;
    private String avatar;
    /**
     * Boxed, unlike id, so an absent coin count stays null and can be told apart from zero.
     */
    private Long coin;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getCoin() {
        return coin;
    }
}
