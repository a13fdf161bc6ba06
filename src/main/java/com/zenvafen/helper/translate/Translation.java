package com.zenvafen.helper.translate;

/**
 * One translated text. The source code is the one asked for ("auto" when the language was to be
 * detected); the detected code is the language the service found, or "" when none was detected.
 */
public class Translation {

    private final String fromLanguageCode;
    private final String toLanguageCode;
    private final String fromText;
    private final String toText;
    private final String detectedLanguageCode;

    public Translation(String fromLanguageCode, String toLanguageCode, String fromText, String toText, String detectedLanguageCode) {
        this.fromLanguageCode = fromLanguageCode;
        this.toLanguageCode = toLanguageCode;
        this.fromText = fromText;
        this.toText = toText;
        this.detectedLanguageCode = detectedLanguageCode;
    }

    public String getFromLanguageCode() {
        return fromLanguageCode;
    }

    public String getToLanguageCode() {
        return toLanguageCode;
    }

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }

    public String getDetectedLanguageCode() {
        return detectedLanguageCode;
    }
}
