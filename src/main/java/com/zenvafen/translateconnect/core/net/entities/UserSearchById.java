/*
 * Request body for a search by id: Gson writes idSearch under the key "id_search", and the empty
 * constructor lets Gson create instances.
 */
package com.zenvafen.translateconnect.core.net.entities;

import com.google.gson.annotations.SerializedName;

public class UserSearchById {
    @SerializedName("id_search")
    private String idSearch;

    public UserSearchById() {
    }

    public UserSearchById(String idSearch) {
        this.idSearch = idSearch;
    }

    public String getIdSearch() {
        return idSearch;
    }

    public void setIdSearch(String idSearch) {
        this.idSearch = idSearch;
    }
}
