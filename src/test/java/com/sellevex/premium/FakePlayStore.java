/*
 * Stands in for the Play billing service in Robolectric tests. A test sets SKU prices with price()
 * and binds the store with install(), and Checkout's queries then get fixed answers. Only
 * getSkuDetails reads the price map; the other calls return success codes, empty lists or null.
 */
package com.sellevex.premium;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Test-only Google Play billing service: answers the store queries Checkout makes with the prices a
 * test puts in, and no purchase (billing stays unpaid). Without install(), Checkout finds no store,
 * as everywhere outside the tests.
 */
public class FakePlayStore extends IInAppBillingService.Stub {
    /**
     * Insertion order is kept; setting the same SKU twice keeps its first position but the latest
     * price.
     */
    private final Map<String, String> prices = new LinkedHashMap<>();

    public FakePlayStore price(String sku, String price) {
        prices.put(sku, price);
        return this;
    }

    /** Makes Checkout's bind to Google Play reach this store. */
    public FakePlayStore install(Application application) {
        // Robolectric routes any bindService call with this action and package to this binder, so
        // the store must be installed before the code under test binds.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "FakePlayStore"), this);
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // 0 is the billing API's OK code, so every version and product type reports as supported.
        return 0;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        try {
            // Only SKUs with a price appear, in request order. For example, with a price set for
            // premium and a request for [premium, other], DETAILS_LIST holds one JSON entry, for
            // premium.
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                if (prices.containsKey(sku)) {
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("price", prices.get(sku))
                            .put("title", sku).put("description", sku).toString());
                }
            }
        } catch (Exception e) {
            // A JSON error, or a request bundle without ITEM_ID_LIST (the for-each on null
            // throws), surfaces in the test as an IllegalStateException.
            throw new IllegalStateException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Reports success with three empty lists and no continuation token, so the user owns
        // nothing.
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        // No buy intent is built; purchases are outside what this store models.
        return null;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return 0;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
        return null;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return null;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return null;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return 0;
    }
}
