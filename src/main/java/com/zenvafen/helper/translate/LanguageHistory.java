/*
 * Declares a store for the first and second language of a pair, with most methods mirrored for
 * each side. Every method takes isV2V, which selects one of two separately kept sets of state.
 * Reads of an active language return a value directly, recent lists arrive as Observable or Single
 * streams, and committing the active pair is an asynchronous Completable.
 */
package com.zenvafen.helper.translate;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * The active language pair and the recently used languages, kept apart for the voice-to-voice
 * mode (isV2V) and the other screens.
 */
public interface LanguageHistory {

    ExtendedLocale getFirstExtendedLocale(boolean isV2V, String defLanguage);

    ExtendedLocale getSecondExtendedLocale(boolean isV2V, String defLanguage);

    Observable<List<ExtendedLocale>> getFirstRecentLanguages(boolean isV2V);

    Observable<List<ExtendedLocale>> getSecondRecentLanguages(boolean isV2V);

    Observable<List<ExtendedLocale>> addNewFirstLanguage(ExtendedLocale firstLanguage, boolean isV2V);

    Observable<List<ExtendedLocale>> addNewSecondLanguage(ExtendedLocale secondLanguage, boolean isV2V);

    void saveFirstLanguage(ExtendedLocale firstLanguage, boolean isV2V);

    void saveSecondLanguage(ExtendedLocale secondLanguage, boolean isV2V);

    Single<List<ExtendedLocale>> getRecentLanguages(boolean isV2V);

    Completable commitActiveLanguages(boolean isV2V);

    void swapLanguage(boolean isV2V, String defaultSource, String defaultTarget);
}
