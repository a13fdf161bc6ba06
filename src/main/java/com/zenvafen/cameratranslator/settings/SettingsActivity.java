/*
 * Hosts the settings screen. It injects preferences, premium state and billing, attaches one
 * tagged SettingsFragment, and loads a native ad banner only for non-premium users. As the
 * fragment's SettingsListener, it shows the font-size dialog and starts subscription purchases.
 * One ActivityCheckout serves all billing: initBilling starts it, registers PurchaseListener as
 * the purchase flow and loads subscription SKUs, whose monthly and yearly prices InventoryCallback
 * passes to the fragment. Purchase results reach the checkout through onActivityResult; a success
 * records the purchase and shows a thank-you dialog whose OK button finishes the purchase in the
 * fragment.
 */
package com.zenvafen.cameratranslator.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FragmentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

import timber.log.Timber;

public class SettingsActivity extends AppCompatActivity implements SettingsListener {

    /**
     * Passed to startActivityForResult in start, so the launching activity can recognise this
     * screen's result by the value 20.
     */
    public static final int SETTINGS_REQUEST_CODE = 20;

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;

    @BindView(R.id.toolbar)
    Toolbar settingsToolbar;

    @BindView(R.id.banner_layout)
    RelativeLayout bannerLayout;

    private SettingsFragment settingsFragment;

    @Inject
    PremiumHelper mPremiumHelper;

    private ActivityCheckout mCheckout;

    @Inject
    Billing mBilling;

    /**
     * Launches for a result and applies the fade transition right after the start call, which is
     * where overridePendingTransition takes effect.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        activity.startActivityForResult(intent, SETTINGS_REQUEST_CODE);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Binding must come before the toolbar and banner fields are touched below, since they
        // stay null until bound.
        ButterKnife.bind(this);
        // Injection must precede Checkout.forActivity, which takes the injected mBilling, and the
        // later mPremiumHelper checks.
        Application.getApplicationComponent().inject(this);
        mCheckout = Checkout.forActivity(this, mBilling);
        initBilling();
        settingsToolbar.setTitle(getString(R.string.settings));
        settingsToolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        settingsToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Looking up by tag reuses a fragment restored after recreation instead of adding a second
        // copy; the tag must match the one given to the builder below.
        settingsFragment = (SettingsFragment) FragmentHelper.getFragment(this, "SettingsFragment");
        if(settingsFragment == null){
            settingsFragment = SettingsFragment.newInstance();

            FragmentHelper
                    .FragmentHelperBuilder
                    .create(this)
                    .fragment(settingsFragment)
                    .layout(R.id.settings_fragment_root)
                    .addToBackStack(false)
                    .tag("SettingsFragment")
                    .replace();
        }

        // Premium users get no banner space and no ad request; everyone else gets a visible banner
        // filled by the loader.
        bannerLayout.setVisibility(mPremiumHelper.isUserPremium() ? View.GONE : View.VISIBLE);
        if (!mPremiumHelper.isUserPremium()) {
            UnifiedNativeAdAdvanceLoader.create(this)
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(bannerLayout)
                    .key(getString(R.string.setting_native_ad_id))
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
    }

    @Override
    public void showFontSizeDialog(int currentFontIndex) {
        // Arrays.asList returns a fixed-size view, so the titles are copied into an ArrayList for
        // the dialog builder.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.font_size_array));
        ArrayList<String> fontSizeTitles = new ArrayList<>(titles);
        CustomDialog fontDialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .title(R.string.font_size)
                .titleIconRes(R.drawable.ic_launcher_white)
                .titles(fontSizeTitles, applicationPreferenceHelper.getFontSizeIndex())
                .positive(R.string.ok)
                .negative(R.string.cancel)
                .build(this);
        // Only the positive button saves a value. Index 0 saves small, 1 saves normal, and any
        // other index saves large; for example, choosing row 2 stores the font_size_large string.
        fontDialog.setSelectedItemListener((button, item, which) -> {
            if(button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                if(which == 0) {
                    applicationPreferenceHelper.saveFontSize(getString(R.string.font_size_small));
                }
                else if(which == 1) {
                    applicationPreferenceHelper.saveFontSize(getString(R.string.font_size_normal));
                }
                else {
                    applicationPreferenceHelper.saveFontSize(getString(R.string.font_size_large));
                }
            }
        });
        fontDialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checkout's purchase flow gets the billing screen's result only through this
        // forwarding, so PurchaseListener depends on it.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onOpenBuySubscription(String productId) {
        showSubscriptionDialog(productId);
    }

    /**
     * Set as the checkout's purchase flow in initBilling. On success it records the purchase
     * before showing the thank-you dialog, so premium state is updated even if the dialog is never
     * confirmed.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);
            mPremiumHelper.processPurchase(purchase);
            showPurchaseThank(purchase);
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);
            Timber.e(e, "OnError response %s", response);
            // Response code 1 is only logged; every other error code also shows the not-available
            // dialog.
            if (response != 1) {
                showPurchaseIsNotAvailable();
            }
        }
    }

    private void initBilling() {
        // All five offer ids are requested as subscription SKUs, though InventoryCallback reads
        // only the monthly and yearly ones.
        List<String> moreSkus = Arrays.asList(mPremiumHelper.getSubscriptionLimitedOffer().getProductId(),
                mPremiumHelper.getSubscriptionWeekly().getProductId(),
                mPremiumHelper.getSubscriptionMonthly().getProductId(),
                mPremiumHelper.getSubscriptionYearly().getProductId(),
                mPremiumHelper.getSubscriptionYearlyTrial().getProductId());

        // Stopping and restarting resets the checkout before the purchase flow is created.
        // showSubscriptionDialog fetches that flow with getPurchaseFlow, so this method must run
        // before any purchase.
        mCheckout.stop();
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());
        // Loads existing purchases and the "subs" SKUs asynchronously; the results arrive in
        // InventoryCallback.onLoaded.
        mCheckout.makeInventory().load(Inventory.Request.create()
                .loadAllPurchases()
                .loadSkus("subs", moreSkus), new InventoryCallback());
    }

    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@NonNull Inventory.Products products) {
            Iterator<Inventory.Product> iterator = products.iterator();
            // Only the first product in iteration order is read. When there is none, monthly and
            // yearly are both null and are passed on as null.
            Inventory.Product subscription = iterator.hasNext() ? iterator.next() : null;
            Sku monthly = subscription != null ? subscription.getSku(mPremiumHelper.getSubscriptionMonthly().getProductId()) : null;
            Sku yearly = subscription != null ? subscription.getSku(mPremiumHelper.getSubscriptionYearly().getProductId()) : null;
            Timber.d("inventory: %s", "onLoaded");
            // The load finishes asynchronously, so the fragment is updated only while it is still
            // attached.
            if (settingsFragment.isAdded()) {
                settingsFragment.updatePremiumPrice(monthly, yearly);
            }
        }
    }

    public void showSubscriptionDialog(String productId) {
        // whenReady defers the request until the billing connection is ready. The purchase is for
        // a "subs" product with no payload, and its result goes to PurchaseListener through the
        // shared purchase flow.
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@NonNull BillingRequests requests) {
                requests.purchase("subs", productId, null, mCheckout.getPurchaseFlow());
            }
        });
    }

    /**
     * Built with cancelable(false), so the dialog stays until a button is pressed. The fragment
     * finishes the purchase only on the positive button and only while attached.
     */
    public void showPurchaseThank(org.solovyev.android.checkout.Purchase purchase) {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.purchase_thank)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        dialog.setButtonListener(button -> {
            if(button.equals(CustomDialog.CustomDialogButton.POSITIVE) && settingsFragment.isAdded()) {
                settingsFragment.finishPurchaseSubscription(purchase);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Shown by PurchaseListener.onError for any response code other than 1; it only informs and
     * triggers no further action.
     */
    public void showPurchaseIsNotAvailable() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.TRANSLATE_VOICE)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(R.string.purchase_not_available)
                .positive(R.string.ok)
                .cancelable(false)
                .build(this);
        dialog.show(getSupportFragmentManager());
    }
}
