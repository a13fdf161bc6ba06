/*
 * Holds speech output objects the caller made beforehand and returns them unchanged. On request it
 * builds a text-to-speech service from a Context, a LanguageHelper and the held translator
 * service.
 */
package com.zenvafen.translateconnect.dependencyInjection.textToSpeech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.tts.TextToSpeechService;
import com.zenvafen.helper.tts.TextToSpeechServiceWithRobustTts;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

/**
 * The speech output Connect was started with: the started text-to-speech engines, the Microsoft
 * speech service, and the languages always spoken through it.
 */
@dagger.Module
public class TtsModule {

    /**
     * Qualifier that separates this list of language strings from other List<String> bindings in
     * the graph.
     */
    public static final String ALWAYS_MICROSOFT_SPEECH_LANGUAGES = "ALWAYS_MICROSOFT_SPEECH_LANGUAGES";

    private final MicrosoftTranslatorServiceV3 microsoftTranslatorService;
    private final List<TextToSpeech> textToSpeechEngines;
    private final List<String> alwaysMicrosoftSpeechLanguages;

    /**
     * Stores the references as given, with no copy and no null check, so later changes to either
     * list are seen by everyone the list was provided to.
     */
    public TtsModule(MicrosoftTranslatorServiceV3 microsoftTranslatorService,
                     List<TextToSpeech> textToSpeechEngines,
                     List<String> alwaysMicrosoftSpeechLanguages) {
        this.microsoftTranslatorService = microsoftTranslatorService;
        this.textToSpeechEngines = textToSpeechEngines;
        this.alwaysMicrosoftSpeechLanguages = alwaysMicrosoftSpeechLanguages;
    }

    @Provides
    MicrosoftTranslatorServiceV3 provideMicrosoftTranslatorService() {
        return microsoftTranslatorService;
    }

    @Provides
    List<TextToSpeech> provideTextToSpeechEngines() {
        return textToSpeechEngines;
    }

    @Provides
    @Named(ALWAYS_MICROSOFT_SPEECH_LANGUAGES)
    List<String> provideAlwaysMicrosoftSpeechLanguages() {
        return alwaysMicrosoftSpeechLanguages;
    }

    /**
     * Builds a new service on every call. Only the translator service is passed to it; the engine
     * list and language list held here are not.
     */
    @Provides
    TextToSpeechService provideTextToSpeechService(Context context, LanguageHelper languageHelper) {
        return new TextToSpeechServiceWithRobustTts(context, languageHelper, microsoftTranslatorService);
    }
}
