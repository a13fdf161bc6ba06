package com.priridex.premium.view;

import static com.sellevex.premium.FakePlayStore.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.FakePlayStore;
import com.sellevex.premium.PremiumTestApplication;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.premium.R;
import com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding;
import com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The premium panels the app opens through its launcher builders, over Checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PremiumTestApplication.class)
public class PremiumPanelsTest {

    private final PremiumTestApplication app = (PremiumTestApplication) RuntimeEnvironment.getApplication();

    /** Opens the panel the way SettingsFragment and HomeFragment do, and returns the started panel. */
    private <T extends Activity> T open(com.sellevex.premium.launcher.PremiumActivityLauncherBuilder builder, Class<T> panel) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        app.premiumHelper.openPremiumActivity(builder.build(host, 1000));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        assertEquals(panel.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(panel, started.intent).setup().get();
    }

    private static ConversationPanelLauncher conversationPanelLauncher() {
        // As PremiumLaunchersModule configures it.
        return new ConversationPanelLauncher().appIcon(R.drawable.lib_premium_priridex_medal)
                .appName(R.string.lib_premium_priridex_premium).appPrefix("ct");
    }

    @Test
    public void conversationPanelShowsTheFourOptionsWithTheStorePrices() throws Exception {
        app.billing = new FakePlayStore().price("premium_one_week_v205", "€1.99").price("premium_one_month_v205", "€4.99")
                .price("premium_one_year_v205", "€29.99").price("premium_one_year_3trial_49.99_v205", "€49.99")
                .install(app).billing(app);

        ActivityConversationPanel panel = open(conversationPanelLauncher().newBuilder()
                .panelPremiumReason(PremiumPanelReason.SETTINGS), ActivityConversationPanel.class);

        LibPremiumPriridexContentConversationPanelBinding content = DataBindingUtil.getBinding(panel.findViewById(R.id.layoutConversationPanelContent));
        LibPremiumPriridexBottomSheetConversationPanelBinding plans = DataBindingUtil.getBinding(panel.findViewById(R.id.layoutBottomSheet));
        runUntil(() -> content.textViewTryFreeTrial1.getText().toString().contains("€"));
        assertEquals("Free trial, then €49.99 / year", content.textViewTryFreeTrial1.getText().toString());
        assertEquals("€1.99 / week", plans.itemPurchaseWeek.textView.getText().toString());
        assertEquals("€4.99 / month", plans.itemPurchaseMonth.textView.getText().toString());
        assertEquals("€29.99 / year", plans.itemPurchaseYear.textView.getText().toString());
        assertEquals(View.VISIBLE, content.textViewTryFreeTrial1.getVisibility());
        assertEquals(View.VISIBLE, content.relativeLayoutOtherPlans1.getVisibility());
    }

    @Test
    public void aPurchaseTapWithNoStoreEndsWithoutPremium() throws Exception {
        app.billing = new FakePlayStore().billing(app);
        ActivityConversationPanel panel = open(conversationPanelLauncher().newBuilder()
                .panelPremiumReason(PremiumPanelReason.CROWN), ActivityConversationPanel.class);
        LibPremiumPriridexContentConversationPanelBinding content = DataBindingUtil.getBinding(panel.findViewById(R.id.layoutConversationPanelContent));

        content.textViewTryFreeTrial1.performClick();
        runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(app.premiumHelper.isUserPremium());
        assertFalse(panel.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(panel).getResultCode());
    }

    @Test
    public void limitedOfferPanelShowsTheAppDescriptionAndTheOfferPrice() throws Exception {
        app.billing = new FakePlayStore().price("premium_one_year_3trial_v205", "€39.99").install(app).billing(app);
        // As PremiumLaunchersModule configures it.
        LimitedOfferPanelLauncher launcher = new LimitedOfferPanelLauncher().appIcon(R.drawable.lib_premium_priridex_medal)
                .appName(R.string.lib_premium_priridex_premium).appPrefix("ct")
                .primaryDescription(app.getString(R.string.lib_premium_priridex_limited_offer_panel_free_trial));
        assertThrows(IllegalArgumentException.class, () -> launcher.newBuilder().build(new androidx.fragment.app.Fragment(), null));

        ActivityLimitedOffer panel = open(launcher.newBuilder().panelPremiumReason(PremiumPanelReason.SETTINGS), ActivityLimitedOffer.class);

        TextView price = panel.findViewById(R.id.textViewTryFreeTrial);
        runUntil(() -> price.getText().toString().contains("€"));
        assertEquals("Free trial, then €39.99 / year", price.getText().toString());
        TextView description = (TextView) ((android.view.ViewGroup) panel.findViewById(R.id.linearLayoutInfoMessage)).getChildAt(0);
        assertEquals(app.getString(R.string.lib_premium_priridex_limited_offer_panel_free_trial), description.getText().toString());
    }
}
