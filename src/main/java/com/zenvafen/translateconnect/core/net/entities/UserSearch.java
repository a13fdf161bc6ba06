package com.zenvafen.translateconnect.core.net.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A search for users by name, under the same key the request generator uses for search bodies.
 */
public class UserSearch {

    @SerializedName("search")
    private final String search;

    public UserSearch(String search) {
        this.search = search;
    }
}
