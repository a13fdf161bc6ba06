/*
 * Builds one FromResult holding one ToResult from a Translation. The class keeps no state, and
 * each locale is looked up from its language code through LanguageHelper.
 */
package com.zenvafen.cameratranslator.util;

import com.zenvafen.cameratranslator.Database.FromResult;
import com.zenvafen.cameratranslator.Database.ToResult;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translation;

/**
 * Turns a translator result into the history entities: the source text with its one translation
 * (order 0), each with its locale.
 */
public class TranslationMapper {

    public static FromResult toFromResult(Translation translation, LanguageHelper languageHelper) {
        // A fresh pair of entities is built on each call, so callers never share them.
        FromResult fromResult = new FromResult();
        fromResult.setLanguageCode(translation.getFromLanguageCode());
        fromResult.setText(translation.getFromText());
        fromResult.setExtendedLocale(languageHelper.getExtendedLocale(translation.getFromLanguageCode()));

        ToResult toResult = new ToResult();
        toResult.setLanguageCode(translation.getToLanguageCode());
        toResult.setText(translation.getToText());
        // The single ToResult takes the first position, and addToResult attaches it to the
        // FromResult that is returned.
        toResult.setTranslationOrder(0);
        toResult.setExtendedLocale(languageHelper.getExtendedLocale(translation.getToLanguageCode()));
        fromResult.addToResult(toResult);
        return fromResult;
    }
}
