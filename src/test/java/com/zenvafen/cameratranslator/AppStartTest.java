package com.zenvafen.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.home.HomeFragment;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.helper.AppUpdateDialog;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceFragment;
import com.zenvafen.translateconnect.app.push.ChatLauncherHelper;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app from its launcher: the splash chain ends in the translator for a free user; a speech engine
 * that fails stops neither the splash nor Talk; a newer version in the app config holds the splash
 * until "Later"; a chat tapped before the app ran opens after the splash; typed text is translated by
 * the stand-in and kept in the history, and text shared into the app arrives in the translator.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(app);
    }

    @Test
    public void theSplashChainEndsInTheTranslatorForAFreeUser() throws Exception {
        MainActivity main = Launcher.start(Launcher.launcherIntent());

        assertNull(Launcher.splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog"));
        HomeFragment translator = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
        assertTrue(translator.isVisible());
        TextView translateTab = main.findViewById(R.id.tabTranslate).findViewById(R.id.txtTranslator);
        assertEquals(ContextCompat.getColor(main, R.color.home_tab_tint_selected_label), translateTab.getCurrentTextColor());
        // unpaid: the free crown, the premium banner and the ad panel
        assertEquals(View.VISIBLE, main.findViewById(R.id.free_toolbar_icon_image_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.premium_toolbar_icon_image_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.constraintLayoutMainPremium).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner_bottom_panel).getVisibility());
    }

    @Test
    public void aSpeechEngineThatFailsDoesNotStopTheSplashNorTalk() throws Exception {
        V2VOneDeviceActivity talk = Launcher.reopenFor(ConnectDIInterface.Target.TALK, V2VOneDeviceActivity.class, TextToSpeech.ERROR);

        assertFalse(talk.isFinishing());
        assertNotNull(talk.getSupportFragmentManager().findFragmentByTag(V2VOneDeviceFragment.TAG).getView());
    }

    /** Starts the app with a newer version in the app config: the splash waits on the prompt, nothing further started. */
    private static AppUpdateDialog promptOfANewerVersion() throws Exception {
        System.setProperty("standin.app_version", "99");
        try {
            assertNull(Launcher.start(Launcher.launcherIntent()));
        } finally {
            System.clearProperty("standin.app_version");
        }
        return (AppUpdateDialog) Launcher.splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialog");
    }

    @Test
    public void aNewerVersionWaitsForTheAnswerAndLaterGoesOn() throws Exception {
        promptOfANewerVersion().requireView().findViewById(R.id.custom_dialog_negative).performClick();

        assertTrue(Launcher.follow(TextToSpeech.SUCCESS) instanceof MainActivity);
    }

    @Test
    public void anUpdatePromptDismissedWithBackGoesOnAsLater() throws Exception {
        promptOfANewerVersion().requireDialog().cancel();

        assertTrue(Launcher.follow(TextToSpeech.SUCCESS) instanceof MainActivity);
    }

    @Test
    public void aChatOpenedBeforeTheAppRanOpensAfterTheSplash() throws Exception {
        // a tapped chat notification finds Translate Connect not started yet: the app is started again
        Robolectric.buildActivity(ChatLauncherHelper.class, ChatLauncherHelper.createIntent(app, "room-1")).setup();
        Intent relaunch = shadowOf(app).getNextStartedActivity();

        Launcher.start(relaunch);

        Intent chat = shadowOf(app).getNextStartedActivity();
        while (chat != null && !ChatLauncherHelper.class.getName().equals(chat.getComponent().getClassName())) {
            chat = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("room-1", chat == null ? null : chat.getStringExtra("k_chatroom_id"));
    }

    @Test
    public void typedTextIsTranslatedAndKeptInTheHistory() throws Exception {
        MainActivity main = Launcher.start(Launcher.launcherIntent());

        ((EditText) main.findViewById(R.id.from_result_text_view)).setText("good morning");
        main.findViewById(R.id.iv_translate).performClick();

        TextView result = main.findViewById(R.id.to_result_text_view);
        Launcher.await(() -> "buenos días".equals(result.getText().toString()));
        List<FromResult> history = Application.getApplicationComponent().getTranslationDatabaseHelper().getAllTranslations();
        assertEquals(1, history.size());
        assertEquals("good morning", history.get(0).getText());
        assertEquals("buenos días", history.get(0).getToResultList().get(0).getText());
    }

    @Test
    public void sharedTextArrivesInTheTranslator() throws Exception {
        // with the text kept after translating (a setting), the shared text stays in the input
        new AppSettings(app, "en").setClearTextAfterTextTranslation(false);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "good morning");
        ResolveInfo target = app.getPackageManager().resolveActivity(share, 0);
        share.setClassName(app, target.activityInfo.name);

        MainActivity main = Launcher.start(share);

        TextView result = main.findViewById(R.id.to_result_text_view);
        Launcher.await(() -> "buenos días".equals(result.getText().toString()));
        assertEquals("good morning", ((EditText) main.findViewById(R.id.from_result_text_view)).getText().toString());
    }
}
