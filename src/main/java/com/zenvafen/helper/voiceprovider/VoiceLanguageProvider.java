package com.zenvafen.helper.voiceprovider;

import com.zenvafen.helper.translate.LanguageHelper;

/**
 * The languages the next voice turn is listened for: the speaker's language and, in the hands-free
 * (automic) mode, the other side's language too. The voice-to-voice service reads them.
 */
public class VoiceLanguageProvider {

    private final LanguageHelper languageHelper;
    private String defaultLanguageCode;
    private String automicLanguageCode;

    public VoiceLanguageProvider(LanguageHelper languageHelper) {
        this.languageHelper = languageHelper;
        defaultLanguageCode = languageHelper.getFirstDefaultLanguage();
    }

    /** automicLanguageCode is null outside the automic mode. */
    public void prepareDefaultLanguageCode(String languageCode, String automicLanguageCode) {
        this.defaultLanguageCode = languageCode;
        this.automicLanguageCode = automicLanguageCode;
    }

    /** As a speech recognizer language tag ("in" becomes "id"). */
    public String getDefaultLanguageCode() {
        return toRecognizerTag(defaultLanguageCode);
    }

    /** Null outside the automic mode. */
    public String getAutomicLanguageCode() {
        return automicLanguageCode == null ? null : toRecognizerTag(automicLanguageCode);
    }

    private String toRecognizerTag(String languageCode) {
        return languageCode.equals(languageHelper.getIndonesianIn()) ? languageHelper.getIndonesianId() : languageCode;
    }
}
