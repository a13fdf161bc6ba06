/*
 * Stand-in for com.policy.repository.PolicyRepository, the maker's store of the privacy-policy version the
 * user accepted (not published), written from its callers: the splash screen names the current version, and
 * PolicyActivity records that version as accepted. Both are kept in SharedPreferences.
 */
package com.policy.repository;

import android.content.Context;
import android.content.SharedPreferences;

public class PolicyRepository {

    private static final String PREFERENCES = "com.policy";
    private static final String K_CURRENT_VERSION = "current_policy_version";
    private static final String K_ACCEPTED_VERSION = "accepted_policy_version";

    private final SharedPreferences preferences;

    public PolicyRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Makes version the current policy version and answers whether the user already accepted it.
     */
    public void updatePolicyVersion(String version, PolicyVersionCallback callback) {
        preferences.edit().putString(K_CURRENT_VERSION, version).apply();
        callback.onPolicyVersionUpdated(version.equals(preferences.getString(K_ACCEPTED_VERSION, null)));
    }

    /** Records the current policy version as accepted. */
    public void acceptCurrentVersion() {
        preferences.edit()
                .putString(K_ACCEPTED_VERSION, preferences.getString(K_CURRENT_VERSION, null))
                .apply();
    }

    public interface PolicyVersionCallback {
        void onPolicyVersionUpdated(boolean alreadyUpdated);
    }
}
