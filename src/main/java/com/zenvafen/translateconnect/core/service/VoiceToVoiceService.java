package com.zenvafen.translateconnect.core.service;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextListener;

/**
 * The voice-to-voice recogniser as the V2V service module provides it; SpeechToTextService is its
 * implementation.
 */
public interface VoiceToVoiceService {

    void init(SpeechToTextListener listener);

    void startRecognition(ExtendedLocale first, ExtendedLocale second);

    void stopRecognition();

    void stopService();
}
