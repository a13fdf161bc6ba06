/*
 * Feeds Robolectric's ShadowSpeechRecognizer with result bundles and checks what
 * SpeechToTextService passes to the SpeechToTextListener given in init. Each result becomes a
 * SpeechRecognizedText with its text, its language code and whether it is final. The tests also
 * read the recogniser intent that startRecognition built, to see which languages were requested.
 */
package com.zenvafen.translateconnect.core.service.voiceToVoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.translateconnect.core.service.SpeechRecognizedText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** A Talk turn's speech input: what the device's recogniser hears reaches the presenter's listener. */
@RunWith(RobolectricTestRunner.class)
public class SpeechToTextServiceTest {

    /**
     * Filled in arrival order by onSpeechRecognized; the start and stop callbacks record nothing.
     */
    private final List<SpeechRecognizedText> heard = new ArrayList<>();
    private LanguageHelper languageHelper;
    private SpeechToTextService service;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        languageHelper = new LanguageHelper(context);
        service = new SpeechToTextService(context);
        service.init(new SpeechToTextListener() {
            @Override
            public void onRecognitionStarted() {
            }

            @Override
            public void onSpeechRecognized(SpeechRecognizedText text) {
                heard.add(text);
            }

            @Override
            public void onRecognitionStopped() {
            }
        });
    }

    @Test
    public void partialAndFinalResultsArriveInTheLanguageAskedFor() {
        // With no second locale, the one language is requested through EXTRA_LANGUAGE.
        service.startRecognition(languageHelper.getExtendedLocale("es"), null);
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("es", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        recognizer.triggerOnPartialResults(results("buenos"));
        recognizer.triggerOnResults(results("buenos días"));
        // Idles the main looper before counting, so any results handed on through it have arrived.
        ShadowLooper.idleMainLooper();

        assertEquals(2, heard.size());
        // The partial result is reported with the requested language and isFinal false; the full
        // one follows with isFinal true.
        assertHeard("buenos", "es", false, heard.get(0));
        assertHeard("buenos días", "es", true, heard.get(1));
    }

    @Test
    public void withTwoLanguagesTheDetectedOneIsReportedAndAnErrorEndsTheTurnEmpty() {
        // With a second locale, both codes go in EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES,
        // primary first.
        service.startRecognition(languageHelper.getExtendedLocale("es"), languageHelper.getExtendedLocale("en"));
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Intent intent = recognizer.getLastRecognizerIntent();
        assertEquals(Arrays.asList("es", "en"),
                intent.getStringArrayListExtra(RecognizerIntent.EXTRA_LANGUAGE_DETECTION_ALLOWED_LANGUAGES));

        Bundle results = results("good morning");
        // The detected language, "en-US", is reported as the recogniser gave it, not as the "en"
        // or "es" requested.
        results.putString(SpeechRecognizer.DETECTED_LANGUAGE, "en-US");
        recognizer.triggerOnResults(results);
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        ShadowLooper.idleMainLooper();

        assertHeard("good morning", "en-US", true, heard.get(0));
        // ERROR_NO_MATCH still ends the turn with a final result, but with empty text and no
        // language.
        assertHeard("", null, true, heard.get(1));
    }

    private static Bundle results(String text) {
        Bundle bundle = new Bundle();
        // A one-element list under RESULTS_RECOGNITION, e.g. ["buenos días"].
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        return bundle;
    }

    private static void assertHeard(String text, String languageCode, boolean isFinal, SpeechRecognizedText heard) {
        assertEquals(text, heard.getRecognizedText());
        // A null code means the heard text must carry no language code at all.
        if (languageCode == null) {
            assertNull(heard.getLanguageCode());
        } else {
            assertEquals(languageCode, heard.getLanguageCode());
        }
        assertEquals(isFinal, heard.isFinal());
    }
}
