/*
 * Wraps the profile under data beside a status string; data is null when that key is absent.
 */
package com.zenvafen.translateconnect.core.net.response;

public class ProfileResponse {

    private String status;
    private ProfileData data;

    public String getStatus() {
        return status;
    }

    public ProfileData getData() {
        return data;
    }
}
