/*
 * Stand-in for the Google consent SDK (com.google.android.ads.consent, not served): the answer to a consent
 * information update.
 */
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
