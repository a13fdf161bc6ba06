package com.zenvafen.translateconnect.dependencyInjection.speechToText;

import android.content.Context;

import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;

import dagger.Provides;

/**
 * Speech input: a recogniser for each screen that asks for one.
 */
@dagger.Module
public class SttModule {

    @Provides
    SpeechToTextService provideSpeechToTextService(Context context) {
        return new SpeechToTextService(context);
    }
}
