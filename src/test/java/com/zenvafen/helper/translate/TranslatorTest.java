/*
 * Checks Translator end to end against the server that StandInServer.start brings up, with each
 * test choosing which services can be used by the keys it puts in a map. The translate helper
 * turns the listener-based call into a return value: a Translation on success, null on failure.
 * translateWithPriridex returns an Rx result instead, which the tests either block on or check
 * with a test observer.
 */
package com.zenvafen.helper.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.PriridexApiClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Translating typed text through the translation services, served by the stand-in (apertium). */
@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    private Translator translator;

    /**
     * JUnit runs this before every test, so each test gets a fresh Translator and calls
     * StandInServer.start again.
     */
    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer.start(context);
        translator = new Translator(context, new LanguageHelper(context), new MicrosoftTranslatorServiceV3(context),
                new GoogleTranslateService(), new NaverTranslateService(new Gson()), new PriridexApiClient());
    }

    /** Runs translate and waits for its listener, which is called on the main thread. */
    private Translation translate(Map<String, String> keys, boolean isAuto, String from, String to, String text) throws InterruptedException {
        // One-element arrays let the anonymous listener write results back, since captured locals
        // must be effectively final.
        Translation[] success = new Translation[1];
        boolean[] done = new boolean[1];
        translator.translate(keys, isAuto, false, from, to, text, new Translator.TranslatorListener() {
            @Override
            public void onSuccess(@NonNull Translation translation) {
                success[0] = translation;
                done[0] = true;
            }

            @Override
            public void onFailure() {
                done[0] = true;
            }
        });
        // Waits at most 600 rounds of 50 ms, about 30 seconds. idle() runs the tasks queued on the
        // main looper, which is where the listener gets called.
        for (int i = 0; i < 600 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails on a timeout rather than returning null, so a timeout cannot be mistaken for an
        // onFailure call.
        assertTrue("listener called", done[0]);
        // Stays null when only onFailure ran.
        return success[0];
    }

    @Test
    public void goodMorningGoesIntoSpanishThroughTheFirstServiceWithAKey() throws Exception {
        Map<String, String> keys = new HashMap<>();
        // Google is the only key given, so Google is the service expected to answer.
        keys.put("google", "test-key");

        Translation translation = translate(keys, false, "en", "es", "good morning");

        assertEquals("buenos días", translation.getToText());
        assertEquals("good morning", translation.getFromText());
        assertEquals("en", translation.getFromLanguageCode());
        assertEquals("es", translation.getToLanguageCode());
        // translateWithPriridex takes its own keys rather than the map, and blockingGet waits on
        // the test thread.
        assertEquals("buenos días",
                translator.translateWithPriridex("client-key", "ms-key", false, "en", "es", "good morning").blockingGet().getToText());
    }

    @Test
    public void detectsTheSourceLanguage() throws Exception {
        Map<String, String> keys = new HashMap<>();
        keys.put("microsoft", "test-key");

        // Automatic detection is passed both as the flag and as LanguageHelper.AUTO in place of a
        // source code.
        Translation translation = translate(keys, true, LanguageHelper.AUTO, "en", "buenos días");

        // Lowercasing makes the check ignore the case of the answer.
        assertEquals("good morning", translation.getToText().toLowerCase());
        assertEquals("es", translation.getDetectedLanguageCode());
    }

    @Test
    public void missingKeysAndUnsupportedPairsEndInFailure() throws Exception {
        // With no keys, the request ends in onFailure, so the helper returns null.
        assertNull(translate(new HashMap<>(), false, "en", "es", "good morning"));

        Map<String, String> keys = new HashMap<>();
        keys.put("microsoft", "k");
        keys.put("google", "k");
        keys.put("naver_client_id", "k");
        keys.put("naver_secret_key", "k");
        // Every key is present here, yet en to ja still fails.
        assertNull(translate(keys, false, "en", "ja", "good morning"));

        // An empty first key makes the Rx result end in an IOException.
        translator.translateWithPriridex("", "k", false, "en", "es", "good morning").test().await().assertError(IOException.class);
    }
}
