package com.zenvafen.translateconnect.core.service;

import android.content.Context;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;

/**
 * The speech-to-text service that also prepares the voice provider's default languages for each
 * recognition, as the one-device presenter does before it records.
 */
public class VoiceToVoiceServiceImpl extends SpeechToTextService {

    private final VoiceLanguageProvider voiceLanguageProvider;

    public VoiceToVoiceServiceImpl(Context context, VoiceLanguageProvider voiceLanguageProvider) {
        super(context);
        this.voiceLanguageProvider = voiceLanguageProvider;
    }

    @Override
    public void startRecognition(ExtendedLocale first, ExtendedLocale second) {
        voiceLanguageProvider.prepareDefaultLanguageCode(first.getLanguageCode(),
                second == null ? null : second.getLanguageCode());
        super.startRecognition(first, second);
    }
}
