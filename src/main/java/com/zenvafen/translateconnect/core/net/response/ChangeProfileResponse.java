/*
 * Holds the server's reply to a profile change, as filled by Gson from JSON: a status, a token
 * with its expiry, and the updated profile taken from the key "datos". Each field is a plain value
 * with a getter and setter and no checks.
 */
package com.zenvafen.translateconnect.core.net.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeProfileResponse {
    @Expose
    @SerializedName(value = "status")
    private String status;
    @Expose
    @SerializedName(value = "token")
    private String tokne;
    @Expose
    @SerializedName(value = "expires_in")
    private String expiresIn;
    @Expose
    @SerializedName(value = "datos")
    private ProfileData profileData;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return tokne;
    }

    public void setTokne(String tokne) {
        this.tokne = tokne;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }
}
