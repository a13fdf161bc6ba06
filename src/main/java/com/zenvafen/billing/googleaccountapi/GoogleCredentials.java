package com.zenvafen.billing.googleaccountapi;

import android.content.Context;

import com.zenvafen.helper.R;

/**
 * The account credentials the subscription-details API is called with: an access token kept in
 * R.string.google_account_api_token (a placeholder here; no real token ships with the app).
 */
public class GoogleCredentials {

    private final String accessToken;

    public GoogleCredentials(Context context) {
        this.accessToken = context.getString(R.string.google_account_api_token);
    }

    /** The value of the Authorization header. */
    public String getAuthorizationHeader() {
        return "Bearer " + accessToken;
    }
}
