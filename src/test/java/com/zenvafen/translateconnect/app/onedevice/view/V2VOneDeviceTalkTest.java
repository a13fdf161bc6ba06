/*
 * Exercises V2VOneDeviceActivity end to end under Robolectric. setUp signs up and keeps a fresh
 * account and grants microphone permission. open() relaunches the screen through
 * Launcher.reopenFor, waits until its main layout is visible, and then fires the speech engine's
 * init by hand. The tests click views, answer the shadow speech recognizer with a bundle built by
 * heard, and wait with awaitFrames for the engine's synthesized text or for a started activity.
 * The coin balance is lowered through consumeCoin before open(), so the screen reads the lowered
 * balance when it loads the profile.
 */
package com.zenvafen.translateconnect.app.onedevice.view;

import static com.zenvafen.cameratranslator.Launcher.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priridex.premium.view.freeAndOtherPlans.ActivityConversationPanel;
import com.zenvafen.cameratranslator.Launcher;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.ConnectAccounts;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The one-device Talk screen: a turn is heard, translated by the stand-in and spoken, for a coin;
 * with no coin left the premium advice shows and leads to the premium panel; the low-credit
 * advice, once closed, is not shown again; hands-free mode for a premium user with the speech
 * muted, and leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class V2VOneDeviceTalkTest {

    private final Application app = (Application) RuntimeEnvironment.getApplication();
    private V2VOneDeviceActivity activity;

    @Before
    public void setUp() throws Exception {
        standin.StandInServer.start(app);
        // A new random address per test, so each test starts from its own new account and balance.
        ConnectAccounts.signUpAndKeep("Ana", "Talk", "ana." + UUID.randomUUID() + "@example.org");
        // Granted before any screen opens; the tests that listen need RECORD_AUDIO.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Opens the screen as the app re-opens itself for Talk; waits until the profile has loaded and the speech engine is up. */
    private void open() throws InterruptedException {
        activity = Launcher.reopenFor(ConnectDIInterface.Target.TALK, V2VOneDeviceActivity.class);
        awaitFrames(() -> activity.findViewById(R.id.fragment_v2vOneDevice_relativeLayout_main).getVisibility() == View.VISIBLE);
        // Drops activities started while opening, so later peeks only see what the test's own
        // clicks start.
        shadowOf(activity).clearNextStartedActivities();
        // Init for the latest TextToSpeech, the one the screen created while opening.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    /**
     * Wraps one recognised phrase the way SpeechRecognizer delivers results: a string list under
     * RESULTS_RECOGNITION.
     */
    private static Bundle heard(String text) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(text)));
        return results;
    }

    @Test
    public void aTurnIsHeardTranslatedAndSpokenForACoin() throws Exception {
        open();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Spanish must be available to the shadow engine, so the translation is spoken by the
        // device voice and shows up as synthesizeToFile text.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);

        activity.findViewById(R.id.imgMicrophoneOffLeft).performClick();
        // Both the recognizer and its intent are awaited after the click, before any result is fed
        // in.
        awaitFrames(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard("good morning"));

        // Polls until the engine has been asked to speak the Spanish translation of the heard
        // English phrase.
        awaitFrames(() -> "buenos días".equals(String.valueOf(shadowOf(engine).getLastSynthesizeToFileText())));
        // One turn costs one coin, so after this single turn the balance reads 9.
        assertEquals(Long.valueOf(9), ConnectAccounts.webService().me().blockingGet().getCoin());
    }

    @Test
    public void withNoCoinLeftTheAdviceShowsAndTheMicrophoneOpensThePremiumPanel() throws Exception {
        // Ten consumeCoin calls leave no coin, as the credit-limit advice checked below shows.
        for (int i = 0; i < 10; i++) {
            ConnectAccounts.webService().consumeCoin(10, 0, DateUtils.DAY_IN_MILLIS).blockingGet();
        }
        open();

        View advice = activity.findViewById(R.id.fragment_v2vOneDevice_advice);
        assertEquals(View.VISIBLE, advice.getVisibility());
        assertEquals(activity.getString(R.string.v2v_advice_reach_credit_limit),
                ((TextView) advice.findViewById(R.id.adviceView_textView_message)).getText().toString());

        activity.findViewById(R.id.imgMicrophoneOffLeft).performClick();
        // With no coin left, the microphone click starts the premium panel for a result instead of
        // listening.
        awaitFrames(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent panel = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ActivityConversationPanel.class.getName(), panel.getComponent().getClassName());
        // No recognizer intent may have been sent: either no recognizer exists at all, or it was
        // never started.
        assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer() == null ? null
                : shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }

    @Test
    public void theLowCreditAdviceOnceClosedIsNotShownAgain() throws Exception {
        // Eight calls, two fewer than in the no-coin test, leave credit to talk but bring up the
        // low-credit advice.
        for (int i = 0; i < 8; i++) {
            ConnectAccounts.webService().consumeCoin(10, 0, DateUtils.DAY_IN_MILLIS).blockingGet();
        }
        open();
        View advice = activity.findViewById(R.id.fragment_v2vOneDevice_advice);
        assertEquals(View.VISIBLE, advice.getVisibility());
        assertEquals(activity.getString(R.string.v2v_advice_low_credit),
                ((TextView) advice.findViewById(R.id.adviceView_textView_message)).getText().toString());

        // Closing the advice must be remembered beyond this activity.
        advice.findViewById(R.id.adviceView_textView_close).performClick();
        // A second open() creates a new activity with an unchanged balance, so only the remembered
        // close can keep the advice hidden.
        open();

        assertEquals(View.GONE, activity.findViewById(R.id.fragment_v2vOneDevice_advice).getVisibility());
    }

    private int speechIcon() {
        // Reads the resource id the silent button's drawable came from, which tells the speech-on
        // icon from the speech-off one.
        return shadowOf(((ImageView) activity.findViewById(R.id.imageButtonSilent)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void handsFreeWithTheSpeechMutedGoesStraightToTheNextTurnUntilTheUserLeaves() throws Exception {
        open();
        // Marked premium after the screen has opened and before the hands-free button is used.
        activity.mPremiumHelper.setUserPremium(true);
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Mutes speech; the icon switches to speech off.
        activity.findViewById(R.id.imageButtonSilent).performClick();
        assertEquals(R.drawable.connect_talk_speech_off, speechIcon());

        activity.findViewById(R.id.btnAutomic).performClick();
        assertEquals(activity.getString(R.string.enabled), ((TextView) activity.findViewById(R.id.stateAutomic)).getText().toString());
        awaitFrames(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null
                && shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent() != null);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Intent firstTurn = recognizer.getLastRecognizerIntent();
        // either of the two languages may be spoken
        assertEquals(2, firstTurn.getStringArrayListExtra(RecognizerIntent.EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES).size());
        recognizer.triggerOnResults(heard("good morning"));

        // Hands-free mode starts the next turn by itself, which shows as a new recognizer intent
        // object rather than the first one.
        awaitFrames(() -> recognizer.getLastRecognizerIntent() != firstTurn);
        // Speech was muted, so nothing was synthesized for the first turn.
        assertNull(shadowOf(engine).getLastSynthesizeToFileText());
        activity.findViewById(R.id.imageButtonSilent).performClick();
        assertEquals(R.drawable.connect_talk_speech_on, speechIcon());

        // Leaving switches hands-free off and finishes the screen.
        activity.findViewById(R.id.fragment_v2vOneDevice_frameLayout_exit).performClick();
        assertEquals(activity.getString(R.string.disabled), ((TextView) activity.findViewById(R.id.stateAutomic)).getText().toString());
        assertTrue(activity.isFinishing());
    }
}
