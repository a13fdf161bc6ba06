/*
 * The sign-up result read from JSON, as two nested holders: the outer fields are public, while the
 * nested fields are private behind getters and map snake_case keys through SerializedName.
 */
package com.zenvafen.translateconnect.core.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * The account created by a sign-up: its credentials and the user.
 */
public class SamsungAuthenticatedUser {

    public Credentials credentials;
    public User user;

    public static class Credentials {
        @SerializedName("samsung_id")
        private String samsungId;
        @SerializedName("access_token")
        private String accessToken;
        /**
         * A primitive, so an absent expiry reads as 0.
         */
        @SerializedName("expires_in")
        private long expiresIn;
        @SerializedName("refresh_token")
        private String refreshToken;

        public String getSamsungId() {
            return samsungId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public long getExpiresIn() {
            return expiresIn;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }

    public static class User {
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
