/*
 * Drives TextToSpeechServiceRepositoryImpl.initializeTTSs by answering the engine's init listener
 * through Robolectric's ShadowTextToSpeech. On SUCCESS the result emits a one-engine list. On
 * ERROR it fails with IllegalStateException and that engine is shut down.
 */
package com.zenvafen.translateconnect.core.repositories;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The splash's TTS step: Connect starts once the device's engine reports ready. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechServiceRepositoryImplTest {

    @Test
    public void theEngineIsHandedOnOnceReadyAndShutDownWhenItFails() {
        TestObserver<List<TextToSpeech>> started =
                TextToSpeechServiceRepositoryImpl.initializeTTSs(RuntimeEnvironment.getApplication()).test();
        // The last instance is the one initializeTTSs just built, so it must be read before
        // another engine is made.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Nothing is emitted until the init listener answers.
        started.assertNoValues();
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        started.assertValue(Collections.singletonList(engine));

        TestObserver<List<TextToSpeech>> failed =
                TextToSpeechServiceRepositoryImpl.initializeTTSs(RuntimeEnvironment.getApplication()).test();
        ShadowTextToSpeech broken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        broken.getOnInitListener().onInit(TextToSpeech.ERROR);
        failed.assertError(IllegalStateException.class);
        assertTrue(broken.isShutdown());
    }
}
