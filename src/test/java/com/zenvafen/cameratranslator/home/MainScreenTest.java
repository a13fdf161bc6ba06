/*
 * Tests the parts of MainActivity around the translator under Robolectric. Each test starts the
 * server, then launches through start(), which clears the activities the launch itself opened.
 * Screens opened for a result are answered by hand: RESULT_CANCELED stands for leaving without
 * buying, and RESULT_OK after setting the user premium lets the flow go on. FakePlayStore,
 * installed into the application, supplies product prices or an empty purchase list; tests that
 * install none run with no store at all. Dialogs are found through the fragment manager by
 * CustomDialog.TAG, and delayed UI is reached with Launcher.await or by advancing the main
 * looper's clock.
 */
package com.zenvafen.cameratranslator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel;
import com.priridex.premium.view.limitedOffer.ActivityLimitedOffer;
import com.sellevex.premium.FakePlayStore;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.history.HistoryFragment;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentActivity;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.premium.databinding.LibPremiumPriridexBottomSheetConversationPanelBinding;
import com.zenvafen.premium.databinding.LibPremiumPriridexContentConversationPanelBinding;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.users.view.V2VUsersActivity;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbServiceImpl;
import com.zenvafen.translateconnect.core.model.ChatUser;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen around the translator, from the app's start: premium offers with the store's
 * prices and a purchase tap with no store, the bottom tabs and camera button, subscription
 * reminders (none decided without a store), rating and exit, an object label, content shared
 * into the app, the app started again for Translate Connect or Talk, and the Talk tab's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(app);
    }

    /**
     * Launches from the launcher intent, then clears whatever the launch started, so startedScreen
     * sees only what the test's own taps open.
     */
    private static MainActivity start() throws InterruptedException {
        MainActivity main = Launcher.start(Launcher.launcherIntent());
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started intent and returns its class name, or null when nothing was
     * started.
     */
    private static String startedScreen(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The screen opened for a result, answered as the user left it: without buying. */
    private static String leftWithoutBuying(Activity activity) {
        // Takes the screen opened for a result, answers it with RESULT_CANCELED and runs the
        // looper, so any screen the main activity opens in reply is already queued.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        return opened.intent.getComponent().getClassName();
    }

    /**
     * Null when no CustomDialog is showing.
     */
    private static CustomDialog dialog(MainActivity main) {
        return (CustomDialog) main.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG);
    }

    /** The conversation panel the main screen opened, built. */
    private static ActivityConversationPanel conversationPanel(MainActivity main) {
        // Peeks so the intent stays queued; leftWithoutBuying can still consume it afterwards.
        Intent panel = shadowOf(main).peekNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(ActivityConversationPanel.class, panel).setup().get();
    }

    @Test
    public void theCrownAndThePremiumBannerOfferTheConversationPanelThenTheLimitedOfferWithTheStorePrices() throws Exception {
        // Five products with prices. The panel shows the 49.99 yearly trial and the week, month
        // and year plans, while the limited offer shows the 39.99 trial.
        new FakePlayStore().price("premium_one_week_v205", "€1.99").price("premium_one_month_v205", "€4.99")
                .price("premium_one_year_v205", "€29.99").price("premium_one_year_3trial_49.99_v205", "€49.99")
                .price("premium_one_year_3trial_v205", "€39.99").install(app);
        MainActivity main = start();

        tap(main, R.id.constraintLayoutMainPremium);
        // The banner opens the conversation panel; leaving it without buying makes the main screen
        // open the limited offer next.
        assertEquals(ActivityConversationPanel.class.getName(), leftWithoutBuying(main));
        assertEquals(ActivityLimitedOffer.class.getName(), startedScreen(main));

        tap(main, R.id.free_toolbar_icon_image_view);
        ActivityConversationPanel panel = conversationPanel(main);
        LibPremiumPriridexContentConversationPanelBinding content = DataBindingUtil.getBinding(panel.findViewById(R.id.layoutConversationPanelContent));
        LibPremiumPriridexBottomSheetConversationPanelBinding plans = DataBindingUtil.getBinding(panel.findViewById(R.id.layoutBottomSheet));
        // Prices come from the store asynchronously, so the test waits until a euro sign appears
        // before reading exact texts.
        Launcher.await(() -> content.textViewTryFreeTrial1.getText().toString().contains("€"));
        assertEquals("Free trial, then €49.99 / year", content.textViewTryFreeTrial1.getText().toString());
        assertEquals("€1.99 / week", plans.itemPurchaseWeek.textView.getText().toString());
        assertEquals("€4.99 / month", plans.itemPurchaseMonth.textView.getText().toString());
        assertEquals("€29.99 / year", plans.itemPurchaseYear.textView.getText().toString());
        assertEquals(ActivityConversationPanel.class.getName(), leftWithoutBuying(main));
        // Leaving the panel again starts the limited offer, which is built here to read its own
        // trial price.
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityLimitedOffer.class.getName(), offer.getComponent().getClassName());
        TextView price = Robolectric.buildActivity(ActivityLimitedOffer.class, offer).setup().get().findViewById(R.id.textViewTryFreeTrial);
        Launcher.await(() -> price.getText().toString().contains("€"));
        assertEquals("Free trial, then €39.99 / year", price.getText().toString());
    }

    @Test
    public void aPurchaseTapWithNoStoreEndsWithoutPremium() throws Exception {
        MainActivity main = start();
        tap(main, R.id.free_toolbar_icon_image_view);
        ActivityConversationPanel panel = conversationPanel(main);

        // With no store installed, the trial tap ends in a toast; the user stays non-premium and
        // the panel stays open.
        panel.findViewById(R.id.textViewTryFreeTrial1).performClick();
        Launcher.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The purchase is not available right now.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.mPremiumHelper.isUserPremium());
        assertFalse(panel.isFinishing());
    }

    @Test
    public void theTabsOpenTalkAfterBuyingDocumentsHistoryAndTheCamera() throws Exception {
        MainActivity main = start();

        tap(main, R.id.tabTalk);
        // For a free user, Talk first opens the conversation panel. The user is made premium
        // before the OK answer, so the answer goes on to the one-device Talk screen.
        ShadowActivity.IntentForResult offer = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ActivityConversationPanel.class.getName(), offer.intent.getComponent().getClassName());
        main.mPremiumHelper.setUserPremium(true);
        shadowOf(main).receiveResult(offer.intent, Activity.RESULT_OK, null);
        assertEquals(V2VOneDeviceActivity.class.getName(), startedScreen(main));

        tap(main, R.id.tabLearn);
        assertEquals(SelectDocumentActivity.class.getName(), startedScreen(main));
        tap(main, R.id.fab);
        assertEquals(CameraActivity.class.getName(), startedScreen(main));
        // Talk and Document open screens of their own: the translator stays
        assertTrue(main.findViewById(R.id.from_result_text_view).isShown());

        // Unlike Talk and Document, the History tab replaces the translator within the main
        // screen.
        tap(main, R.id.tabSettings);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG).isVisible());
        assertFalse(main.findViewById(R.id.from_result_text_view).isShown());
    }

    @Test
    public void aSubscriptionThatEndedIsToldOnce() throws Exception {
        // live at an earlier start
        new SubscriptionReminderRepository(app).writeDownSubscriptions(Collections.singleton("premium_one_month_v205"),
                Collections.singleton("premium_one_month_v205")).blockingAwait();
        // without a store the licence chain decides nothing: not told yet
        assertNull(settledDialog(start()));
        // now the store has no purchase
        new FakePlayStore().install(app);

        // The store now reports no purchase for a subscription recorded as live, so this start
        // shows subscription_expired; the negative button dismisses it.
        MainActivity main = start();
        Launcher.await(() -> dialog(main) != null);
        assertEquals(main.getString(R.string.subscription_expired),
                ((TextView) dialog(main).getView().findViewById(R.id.custom_dialog_message)).getText().toString());
        dialog(main).getView().findViewById(R.id.custom_dialog_negative).performClick();

        // A further start shows nothing, so the expiry is told only once.
        assertNull(settledDialog(start()));
    }

    /**
     * Sleeps 200 ms of real time so work on other threads can post its results, then runs the main
     * looper. A dialog the start would show is then in place, and a null return means none was
     * shown.
     */
    private static CustomDialog settledDialog(MainActivity main) throws InterruptedException {
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog(main);
    }

    @Test
    public void theFirstTranslationAsksForARatingAndBackLeavesThroughTheThankYou() throws Exception {
        MainActivity main = start();
        ((EditText) main.findViewById(R.id.from_result_text_view)).setText("good morning");
        tap(main, R.id.iv_translate);
        Launcher.await(() -> ((TextView) main.findViewById(R.id.to_result_text_view)).length() > 0);

        // The rating dialog is posted with a delay after the first translation; advancing the
        // looper clock by 500 ms shows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        dialog(main).getView().findViewById(R.id.custom_dialog_positive).performClick();
        // The positive button opens the store page for the app's own package and turns the rating
        // prompt off.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.applicationPreferenceHelper.getShowRate());

        main.onBackPressed();
        // Back shows the thank-you layout first; the activity finishes only after another second
        // of looper time.
        assertEquals(View.VISIBLE, main.findViewById(R.id.exit_thank_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.isFinishing());
    }

    @Test
    public void anObjectLabelArrivesInTheSourceLanguage() throws Exception {
        MainActivity main = start();
        EditText input = main.findViewById(R.id.from_result_text_view);

        // Source and target are the same language, so the label "dog" goes into the input
        // untranslated.
        main.getPresenter().translateFromObjectRecognition("English", 0, "en", "English", 0, "en", "dog");
        assertEquals("dog", input.getText().toString());

        // With a Spanish target, the label arrives translated, "Perro", and the source language
        // label switches to Spanish.
        main.getPresenter().translateFromObjectRecognition("English", 0, "en", "Spanish", 0, "es", "dog");
        Launcher.await(() -> !"dog".equals(input.getText().toString()));
        assertEquals("Perro", input.getText().toString());
        assertEquals("Spanish", ((TextView) main.findViewById(R.id.from_langauge_input_text_view)).getText().toString());
    }

    @Test
    public void afterARotationAnObjectLabelIsStillTranslated() throws Exception {
        start();
        // The presenter is taken from the recreated activity, so the translation must still reach
        // the new input view.
        MainActivity main = Launcher.main.recreate().get();
        EditText input = main.findViewById(R.id.from_result_text_view);

        main.getPresenter().translateFromObjectRecognition("English", 0, "en", "Spanish", 0, "es", "dog");
        Launcher.await(() -> "Perro".equals(input.getText().toString()));
    }

    @Test
    public void aSharedImageOpensTheCropScreenAndADocumentTheDocumentScreen() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.png");
        // Three bytes are enough because the crop screen only receives the file URI as the
        // IMAGE_PATH string.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        MainActivity main = Launcher.start(shared("image/png", Uri.fromFile(photo)));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomCropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo).toString(), crop.getStringExtra("IMAGE_PATH"));

        File letter = new File(app.getCacheDir(), "letter.docx");
        Files.write(letter.toPath(), "a letter".getBytes(StandardCharsets.UTF_8));
        main = Launcher.start(shared("application/vnd.openxmlformats-officedocument.wordprocessingml.document", Uri.fromFile(letter)));
        Intent document = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectDocumentActivity.class.getName(), document.getComponent().getClassName());
        // The document screen gets a file path in INPUT_DOCUMENT whose content equals the shared
        // file, "a letter".
        assertEquals("a letter", new String(Files.readAllBytes(new File(document.getStringExtra("INPUT_DOCUMENT")).toPath()), StandardCharsets.UTF_8));
    }

    private Intent shared(String type, Uri stream) {
        // Builds an ACTION_SEND intent and resolves it through the package manager to the app's
        // own handling activity. Making it explicit lets Launcher.start open that activity; if
        // nothing resolves, target is null and the next line throws.
        Intent share = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, stream);
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        return share.setClassName(app, target.activityInfo.name);
    }

    @Test
    public void translateConnectAndTalkOpenAfterTheSplash() throws Exception {
        // the users screen found Translate Connect not started yet: the app is started again
        Activity users = Launcher.reopenFor(ConnectDIInterface.Target.TRANSLATE_CONNECT, V2VUsersActivity.class);
        // The users screen must stay open and show its user list after the app has been started
        // again for it.
        assertFalse(users.isFinishing());
        assertNotNull(users.findViewById(R.id.lstUsers));

        assertFalse(Launcher.reopenFor(ConnectDIInterface.Target.TALK, V2VOneDeviceActivity.class).isFinishing());
    }

    @Test
    public void aChatMissedWhileAwayShowsOnTheTalkTab() throws Exception {
        start();
        // an account made and kept on the device, as the sign-up screen does
        ConnectAccounts.signUpAndKeep("Nora", "Main", "nora." + UUID.randomUUID() + "@example.org");
        // The account's id comes from the web service; the caller gets a random id, so chats from
        // earlier runs cannot match.
        ChatUser me = new ChatUser(String.valueOf(ConnectAccounts.webService().me().blockingGet().getId()), "Nora", "Main", null);
        ChatUser caller = new ChatUser("caller-" + UUID.randomUUID(), "Ivo", "Calls", null);
        // A single chat in Spanish is created with the caller and this account before the main
        // screen starts.
        new FbRealtimeDbServiceImpl().inviteToChatSingle(caller, Arrays.asList(caller, me), "es").blockingGet();

        MainActivity main = start();

        TextView badge = main.findViewById(R.id.tabTalk).findViewById(R.id.textView4);
        // The badge inside the Talk tab counts the missed chat as "1", and it must be visible on
        // screen.
        Launcher.await(() -> "1".equals(badge.getText().toString()));
        assertTrue(badge.isShown());
    }
}
