package com.zenvafen.translateconnect.core.repositories;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

/**
 * Starts the device's text-to-speech engines for Translate Connect.
 */
public class TextToSpeechServiceRepositoryImpl {

    /**
     * Starts the default engine and emits it once it reports ready; fails when it reports an error,
     * after shutting it down.
     */
    public static Single<List<TextToSpeech>> initializeTTSs(Context context) {
        return Single.create(emitter -> {
            TextToSpeech[] engine = new TextToSpeech[1];
            engine[0] = new TextToSpeech(context.getApplicationContext(), status -> {
                if (emitter.isDisposed()) {
                    if (engine[0] != null) engine[0].shutdown();
                } else if (status == TextToSpeech.SUCCESS) {
                    emitter.onSuccess(Collections.singletonList(engine[0]));
                } else {
                    if (engine[0] != null) engine[0].shutdown();
                    emitter.onError(new IllegalStateException("The text-to-speech engine did not start: " + status));
                }
            });
            if (emitter.isDisposed()) engine[0].shutdown();
        });
    }
}
