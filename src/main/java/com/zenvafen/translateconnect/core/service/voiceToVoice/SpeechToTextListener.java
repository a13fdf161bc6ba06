/*
 * Receives SpeechToTextService's recognition events, each delivered from a recogniser callback.
 */
package com.zenvafen.translateconnect.core.service.voiceToVoice;

import com.zenvafen.translateconnect.core.service.SpeechRecognizedText;

public interface SpeechToTextListener {

    void onRecognitionStarted();

    void onSpeechRecognized(SpeechRecognizedText text);

    void onRecognitionStopped();
}
