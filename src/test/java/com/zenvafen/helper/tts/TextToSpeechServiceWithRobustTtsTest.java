/*
 * Checks how TextToSpeechServiceWithRobustTts chooses a voice under Robolectric. setUp builds the
 * service and calls init, then fires the shadow engine's init listener with SUCCESS by hand and
 * checks the ready flag. Each test calls speech and then waits on the shared result slot that the
 * callback fills. When the shadow engine reports the language as available, the requested wav is
 * written through synthesizeToFile. Otherwise the test expects an mp3 from the speech service in
 * the app's external sounds folder.
 */
package com.zenvafen.helper.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.StandInServer;

/** Listening to a translation: the device voice when it speaks the language, else the speech service. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechServiceWithRobustTtsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, String> keys = Collections.singletonMap("microsoft_speech", "test-key");
    private TextToSpeechServiceWithRobustTts service;
    private TextToSpeech engine;
    /**
     * One-slot holder that both callback methods write into and await polls; null means no answer
     * has come yet.
     */
    private final Object[] result = new Object[1];

    private final TextToSpeechService.SpeechCallback callback = new TextToSpeechService.SpeechCallback() {
        @Override
        public void onSuccess(File file) {
            result[0] = file;
        }

        @Override
        public void onError(Throwable e) {
            result[0] = e;
        }
    };

    @Before
    public void setUp() throws Exception {
        StandInServer.start(context);
        service = new TextToSpeechServiceWithRobustTts(context, new LanguageHelper(context), new MicrosoftTranslatorServiceV3(context));
        boolean[] ready = new boolean[1];
        service.init(context, success -> ready[0] = success);
        // The engine that init just created; its init listener is driven by hand on the next line.
        engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Runs whatever the init posted to the main looper, so the ready flag is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ready[0]);
    }

    private Object await() throws InterruptedException {
        // Waits at most 600 rounds of 50 ms, about 30 seconds. It idles the main looper each round
        // so that posted callbacks run, and it returns null if nothing arrived.
        for (int i = 0; i < 600 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return result[0];
    }

    @Test
    public void aDeviceVoiceSpeaksItsLanguage() throws Exception {
        // Spanish is made available to the shadow engine, so the device voice is chosen over the
        // speech service.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);

        service.speech(keys, "hola", "es", "sounds", "1_es.wav", callback);

        assertEquals("hola", shadowOf(engine).getLastSynthesizeToFileText());
        assertEquals("1_es.wav", shadowOf(engine).getLastSynthesizeToFile().getName());
        assertTrue(await() instanceof File);
    }

    @Test
    public void theSpeechServiceSpeaksWhenNoDeviceVoiceDoes() throws Exception {
        service.speech(keys, "guten Morgen", "de", "sounds", "2_de.wav", callback);

        File file = (File) await();
        // The requested 2_de.wav comes back under the same stem but ending in .mp3.
        assertEquals("2_de.mp3", file.getName());
        byte[] audio = Files.readAllBytes(file.toPath());
        assertTrue(audio.length > 1000);
        // An MP3 stream starts either with a 0xFF frame-sync byte or with an ID3 tag; the length
        // check rules out a near-empty file.
        assertTrue((audio[0] & 0xFF) == 0xFF || new String(audio, 0, 3).equals("ID3"));
        assertEquals(new File(context.getExternalFilesDir("sounds"), "2_de.mp3"), file);
    }
}
