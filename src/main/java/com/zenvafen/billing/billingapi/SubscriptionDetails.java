package com.zenvafen.billing.billingapi;

import com.google.gson.annotations.SerializedName;

/**
 * What the subscription-details API says about one purchased subscription.
 */
public class SubscriptionDetails {

    @SerializedName("startTimeMillis")
    private long startTimeMillis;

    @SerializedName("expiryTimeMillis")
    private long expiryTimeMillis;

    @SerializedName("autoRenewing")
    private boolean autoRenewing;

    /** 0 pending, 1 received, 2 free trial, 3 pending deferred upgrade; null once expired. */
    @SerializedName("paymentState")
    private Integer paymentState;

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public Integer getPaymentState() {
        return paymentState;
    }
}
