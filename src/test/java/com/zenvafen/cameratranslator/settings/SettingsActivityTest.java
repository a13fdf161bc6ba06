package com.zenvafen.cameratranslator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.dialogs.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings list, opened from the main screen's toolbar: "Clear history" asks, empties the
 * history, and the main screen's history list follows; a subscription bought there ends, with no
 * store on the device, in the "not available" dialog and the user stays free; with auto-speak and
 * auto-clear switched off there, a translation is neither spoken nor cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void clearHistoryEmptiesTheHistoryShownOnTheMainScreen() throws Exception {
        standin.StandInServer.start(RuntimeEnvironment.getApplication());
        MainActivity main = Launcher.start(Launcher.launcherIntent());
        ((EditText) main.findViewById(R.id.from_result_text_view)).setText("good morning");
        main.findViewById(R.id.iv_translate).performClick();
        Launcher.await(() -> Application.getApplicationComponent().getTranslationDatabaseHelper().getHistoryCount() == 1);
        main.findViewById(R.id.tabSettings).performClick();
        Launcher.await(() -> main.findViewById(R.id.history_recycler_view) != null
                && ((ViewGroup) main.findViewById(R.id.history_recycler_view)).getChildCount() == 1);

        main.findViewById(R.id.imageViewSettings).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened.intent).setup().get();
        Launcher.clickableWithText(settings.getWindow().getDecorView(), settings.getString(R.string.clear_all)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(0, Application.getApplicationComponent().getTranslationDatabaseHelper().getHistoryCount());
        assertEquals(120, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(opened.intent, shadowOf(settings).getResultCode(), null);
        Launcher.await(() -> main.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertTrue(main.findViewById(R.id.empty_view).isShown());
    }

    @Test
    public void aSubscriptionBoughtInSettingsEndsUnpaidWithoutAStore() throws Exception {
        standin.StandInServer.start(RuntimeEnvironment.getApplication());
        MainActivity main = Launcher.start(Launcher.launcherIntent());
        main.findViewById(R.id.imageViewSettings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        View root = settings.getWindow().getDecorView();
        // the card's items are named once the store's inventory has answered
        String oneMonth = settings.getString(R.string.subscription_1_month_title);
        Launcher.await(() -> Launcher.withText(root, oneMonth) != null);

        Launcher.clickableWithText(root, oneMonth).performClick();

        Launcher.await(() -> settings.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG) != null);
        CustomDialog dialog = (CustomDialog) settings.getSupportFragmentManager().findFragmentByTag(CustomDialog.TAG);
        assertEquals(settings.getString(R.string.purchase_not_available),
                ((TextView) dialog.getView().findViewById(R.id.custom_dialog_message)).getText().toString());
        assertFalse(settings.mPremiumHelper.isUserPremium());
    }

    @Test
    public void withAutoSpeakAndAutoClearSwitchedOffATranslationIsNeitherSpokenNorCleared() throws Exception {
        standin.StandInServer.start(RuntimeEnvironment.getApplication());
        MainActivity main = Launcher.start(Launcher.launcherIntent());
        main.findViewById(R.id.imageViewSettings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        View root = settings.getWindow().getDecorView();
        Launcher.clickableWithText(root, settings.getString(R.string.auto_speak)).performClick();
        Launcher.clickableWithText(root, settings.getString(R.string.auto_clear_text)).performClick();

        ((EditText) main.findViewById(R.id.from_result_text_view)).setText("good morning");
        main.findViewById(R.id.iv_translate).performClick();
        Launcher.await(() -> ((TextView) main.findViewById(R.id.to_result_text_view)).length() > 0);

        assertEquals("good morning", ((EditText) main.findViewById(R.id.from_result_text_view)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.to_speaker_progress_bar).getVisibility());
        assertTrue(main.findViewById(R.id.to_speaker_image_view).isShown());
    }
}
