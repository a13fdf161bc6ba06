/*
 * Turns one finished Translation into a V2VFromResult that holds a single V2VToResult, with a flag
 * id looked up for each side's language code.
 */
package com.zenvafen.translateconnect.core.util;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.translateconnect.core.model.V2VFromResult;
import com.zenvafen.translateconnect.core.model.V2VToResult;

public class V2VTranslationMapper {

    /**
     * The phrase in the language it was spoken (the detected one when the source was "auto") and its
     * one translation, each with its flag.
     */
    public static V2VFromResult toV2VFromResult(LanguageHelper languageHelper, Translation translation) {
        // A null or empty detected code falls back to the requested source code. For example,
        // detected "" with from "es" gives "es", while detected "fr" wins over from "auto".
        String fromLanguageCode = translation.getDetectedLanguageCode() == null || translation.getDetectedLanguageCode().isEmpty()
                ? translation.getFromLanguageCode()
                : translation.getDetectedLanguageCode();

        V2VFromResult fromResult = new V2VFromResult();
        fromResult.setText(translation.getFromText());
        fromResult.setLanguageCode(fromLanguageCode);
        // The flag is looked up from the resolved code, so an "auto" request gets the detected
        // language's flag.
        fromResult.setFlagId(languageHelper.getFlagId(fromLanguageCode));

        V2VToResult toResult = new V2VToResult();
        toResult.setText(translation.getToText());
        toResult.setLanguageCode(translation.getToLanguageCode());
        toResult.setFlagId(languageHelper.getFlagId(translation.getToLanguageCode()));
        // The to-result is nested under the from-result, and only the from-result is returned.
        fromResult.addToResult(toResult);
        return fromResult;
    }
}
