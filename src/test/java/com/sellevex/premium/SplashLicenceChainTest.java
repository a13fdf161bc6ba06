package com.sellevex.premium;

import static com.sellevex.premium.FakePlayStore.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.billingapi.SubscriptionDetails;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityViewModel;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;

import standin.StandInServer;

/** The splash's licence chain (LoadingActivity.initBilling), run in the splash's order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashLicenceChainTest {

    private static final String MONTHLY = "premium_one_month_v205";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private final PremiumHelper premiumHelper = new PremiumHelperImpl();
    private final SubscriptionReminderRepository repository = new SubscriptionReminderRepository(app);
    /** What the subscription-details API answers for each purchase token, set by the test. */
    private final Map<String, String> details = new HashMap<>();
    private final BillingApiClient testApi = new BillingApiClient(app, new GoogleCredentials(app)) {
        @Override
        public Single<SubscriptionDetails> getSubscriptionDetails(String packageName, String subscriptionId, String purchaseToken) {
            return Single.just(new Gson().fromJson(details.get(purchaseToken), SubscriptionDetails.class));
        }
    };

    private TestObserver<Boolean> runChain(FakePlayStore store, BillingApiClient api) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCheckout checkout = Checkout.forActivity(splash, store.billing(app));
        checkout.start();
        TestObserver<Boolean> chain = PremiumHelperUtilsKt.getNonExpiredPurchases(premiumHelper, checkout)
                .compose(PremiumHelperUtilsKt.subscriptionDetailsTransformer(api))
                .compose(PremiumHelperUtilsKt.writeDownSubscriptionsToExpiredReminder(repository, false))
                .compose(PremiumHelperUtilsKt.scheduleExpirationReminders(premiumHelper, repository))
                .compose(PremiumHelperUtilsKt.checkIfUserIsPremium(premiumHelper))
                .test();
        runUntil(chain::isTerminated);
        checkout.stop();
        return chain;
    }

    @Test
    public void aLivePurchaseMakesThePremiumUserUntilItExpires() throws Exception {
        FakePlayStore store = new FakePlayStore().install(app);
        runChain(store, testApi).assertValue(false);
        assertFalse(premiumHelper.isUserPremium());

        store.purchase(MONTHLY, "token-1", false);
        details.put("token-1", "{\"expiryTimeMillis\":" + (System.currentTimeMillis() + 3 * DAY) + ",\"autoRenewing\":false,\"paymentState\":1}");
        runChain(store, testApi).assertValue(true);
        assertTrue(premiumHelper.isUserPremium());
        // Cancelled, three days left: the monthly plan's seven-day reminder is due.
        MainActivityViewModel home = new MainActivityViewModel(repository);
        assertEquals(MONTHLY, home.getSubscriptionReminderPreExpiration());
        home.subscriptionPreExpirationShowed(MONTHLY);
        assertNull(home.getSubscriptionReminderPreExpiration());
        assertNull(home.getSubscriptionReminderPostExpiration());

        details.put("token-1", "{\"expiryTimeMillis\":" + (System.currentTimeMillis() - DAY) + ",\"autoRenewing\":false}");
        runChain(store, testApi).assertValue(false);
        assertFalse(premiumHelper.isUserPremium());
        assertEquals(MONTHLY, home.getSubscriptionReminderPostExpiration());
        home.subscriptionPostExpirationShowed(MONTHLY);
        assertNull(home.getSubscriptionReminderPostExpiration());
    }

    @Test
    public void withoutAStoreOrAnAnswerFromTheDetailsApiNothingIsDecided() throws Exception {
        runChain(new FakePlayStore(), testApi).assertError(IllegalStateException.class);
        assertFalse(premiumHelper.isUserPremium());

        // The stand-in API knows no purchase, as billing answers unpaid outside the tests.
        StandInServer.start(app);
        FakePlayStore store = new FakePlayStore().purchase(MONTHLY, "token-2", true).install(app);
        runChain(store, new BillingApiClient(app, new GoogleCredentials(app))).assertError(java.io.IOException.class);
        assertFalse(premiumHelper.isUserPremium());
        assertNull(new MainActivityViewModel(repository).getSubscriptionReminderPostExpiration());
    }
}
