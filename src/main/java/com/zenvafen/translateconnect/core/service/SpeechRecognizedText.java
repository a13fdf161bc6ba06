package com.zenvafen.translateconnect.core.service;

/**
 * A recognition result: the text heard so far (final once the speaker stops) and its language.
 */
public class SpeechRecognizedText {

    private final String recognizedText;
    private final String languageCode;
    private final boolean isFinal;

    public SpeechRecognizedText(String recognizedText, String languageCode, boolean isFinal) {
        this.recognizedText = recognizedText;
        this.languageCode = languageCode;
        this.isFinal = isFinal;
    }

    public String getRecognizedText() {
        return recognizedText;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public boolean isFinal() {
        return isFinal;
    }
}
