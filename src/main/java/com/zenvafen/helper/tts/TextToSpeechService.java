package com.zenvafen.helper.tts;

import android.content.Context;

import java.io.File;
import java.util.Map;

/** Turns a text into a sound file in a language, with the speech keys of the app configuration. */
public interface TextToSpeechService {

    interface SpeechCallback {
        void onSuccess(File file);

        void onError(Throwable e);
    }

    void init(Context context, Tts.OnInitListener listener);

    void shutdown();

    /** Writes the sound of text to fileName in the app's external files folder dir. */
    void speech(Map<String, String> apisKeys, String text, String languageCode, String dir, String fileName, SpeechCallback speechCallback);

    boolean isAlwaysMicrosoftLanguage(String languageCode);
}
