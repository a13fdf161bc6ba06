package com.zenvafen.billing.billingapi;

import android.content.Context;

import com.google.gson.Gson;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.helper.R;

import java.io.IOException;

import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the subscription-details API (base address R.string.billing_api_url): for a purchase
 * token it tells when the subscription started and expires and whether it renews.
 */
public class BillingApiClient {

    private final HttpUrl baseUrl;
    private final GoogleCredentials credentials;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    public BillingApiClient(Context context, GoogleCredentials credentials) {
        this.baseUrl = HttpUrl.get(context.getString(R.string.billing_api_url));
        this.credentials = credentials;
    }

    /**
     * The details of one subscription purchase. Fails with an IOException when the API knows no
     * such purchase (HTTP 404) or cannot be reached.
     */
    public Single<SubscriptionDetails> getSubscriptionDetails(String packageName, String subscriptionId, String purchaseToken) {
        return Single.fromCallable(() -> {
            HttpUrl url = baseUrl.newBuilder()
                    .addPathSegments("applications").addPathSegment(packageName)
                    .addPathSegments("purchases/subscriptions").addPathSegment(subscriptionId)
                    .addPathSegment("tokens").addPathSegment(purchaseToken)
                    .build();
            Request request = new Request.Builder().url(url)
                    .header("Authorization", credentials.getAuthorizationHeader())
                    .build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("Subscription details: HTTP " + response.code());
                }
                return gson.fromJson(response.body().string(), SubscriptionDetails.class);
            }
        });
    }
}
