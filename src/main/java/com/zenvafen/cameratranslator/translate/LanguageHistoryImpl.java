/*
 * Implements LanguageHistory over two independent language pairs chosen by the isV2V flag. Each
 * pair is an ActiveLanguages holding the current first and second language, plus a
 * SelectedLanguageHistory holding the recent-language list that both sides share. Saving a
 * language only writes it to ActiveLanguages; commitActiveLanguages then pushes the codes set
 * since construction into the history, newest at the front. The factory fills any missing active
 * language from the defaults, keeping the two sides distinct, and commits both pairs before
 * returning. The interface's per-side recent-list and add-language methods throw
 * UnsupportedOperationException.
 */
package com.zenvafen.cameratranslator.translate;

import android.content.SharedPreferences;

import com.zenvafen.cameratranslator.translation.SelectedLanguageHistory;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class LanguageHistoryImpl implements LanguageHistory {

    private final SelectedLanguageHistory mCommonLanguageHistory;
    private final SelectedLanguageHistory mCommonLanguageHistoryV2V;
    private final ActiveLanguages mActiveLanguages;
    private final ActiveLanguages mActiveLanguagesV2V;

    /**
     * Uses the same default pair for both the normal and the V2V languages.
     */
    public static LanguageHistoryImpl create(LanguageHelper languageHelper,
                                             String firstDef, String secondDef,
                                             SharedPreferences commonHS, SharedPreferences commonHSV2V,
                                             SharedPreferences activeLanguagesSP, SharedPreferences activeLanguagesV2VSP) {

        return create(languageHelper,
                firstDef, secondDef,
                firstDef, secondDef,
                commonHS, commonHSV2V, activeLanguagesSP, activeLanguagesV2VSP);
    }

    public static LanguageHistoryImpl create(LanguageHelper languageHelper,
                                             String firstDef, String secondDef,
                                             String firstDefV2V, String secondDefV2V,
                                             SharedPreferences commonHS, SharedPreferences commonHSV2V,
                                             SharedPreferences activeLanguagesSP, SharedPreferences activeLanguagesV2VSP) {

        SelectedLanguageHistory common = new SelectedLanguageHistory(languageHelper, commonHS);
        ActiveLanguages active = createActiveLanguages(firstDef, secondDef, languageHelper, activeLanguagesSP);


        SelectedLanguageHistory commonV2V = new SelectedLanguageHistory(languageHelper, commonHSV2V);
        ActiveLanguages activeV2V = createActiveLanguages(firstDefV2V, secondDefV2V, languageHelper, activeLanguagesV2VSP);


        LanguageHistoryImpl impl = new LanguageHistoryImpl(common, commonV2V, active, activeV2V);

        // Blocks the calling thread until each pair's newly set languages are written into its
        // history. A pair whose two languages were both already stored adds nothing, since none of
        // its timestamps were set.
        impl.commitActiveLanguages(false).blockingAwait();
        impl.commitActiveLanguages(true).blockingAwait();

        return impl;
    }

    /**
     * With one side stored, that side is rewritten with its own code to stamp a time, and the
     * other side gets a default that differs from it. With both stored, nothing is written; with
     * neither, both defaults are written as given.
     */
    private static ActiveLanguages createActiveLanguages(String firstDef, String secondDef, LanguageHelper languageHelper, SharedPreferences sp) {
        ActiveLanguages active = new ActiveLanguages(languageHelper, sp);

        boolean hasFirst = active.hasFirstLanguage();
        boolean hasSecond = active.hasSecondLanguage();

        if (hasFirst) {
            if (!hasSecond) {
                ExtendedLocale first = active.getFirstLanguage(firstDef);
                active.setFirstLanguage(first.getLanguageCode());
                active.setSecondLanguage(getNotUsedLanguageCode(first, secondDef, firstDef));
            }
        } else {
            if (hasSecond) {
                ExtendedLocale second = active.getSecondLanguage(secondDef);
                active.setSecondLanguage(second.getLanguageCode());
                active.setFirstLanguage(getNotUsedLanguageCode(second, firstDef, secondDef));
            } else {
                //neither language is stored, so assign the default ones
                active.setSecondLanguage(secondDef);
                active.setFirstLanguage(firstDef);
            }
        }

        return active;
    }

    /**
     * Example: current "es", desiredNotUsed "es" and fallback "en" give "en"; with desiredNotUsed
     * "fr" the result is "fr". The fallback itself is not compared with the current code.
     */
    private static String getNotUsedLanguageCode(ExtendedLocale currentLanguage, String desiredNotUsed, String fallbackIfMatch) {
        return desiredNotUsed.equals(currentLanguage.getLanguageCode()) ? fallbackIfMatch : desiredNotUsed;
    }


    private LanguageHistoryImpl(SelectedLanguageHistory commonHS,
                                SelectedLanguageHistory commonHSV2V,
                                ActiveLanguages activeLanguages,
                                ActiveLanguages activeLanguagesV2V) {
        mCommonLanguageHistory = commonHS;
        mCommonLanguageHistoryV2V = commonHSV2V;
        mActiveLanguages = activeLanguages;
        mActiveLanguagesV2V = activeLanguagesV2V;
    }

    /**
     * Wraps the fixed instance in a Single so commitActiveLanguages can zip it with the language
     * list.
     */
    private Single<SelectedLanguageHistory> getCommonLanguageHistory(boolean isV2V) {
        return isV2V ? Single.just(mCommonLanguageHistoryV2V) : Single.just(mCommonLanguageHistory);
    }

    private ActiveLanguages getActiveLanguages(boolean isV2V) {
        return isV2V ? mActiveLanguagesV2V : mActiveLanguages;
    }

    @Override
    public ExtendedLocale getFirstExtendedLocale(boolean isV2V, String defLanguage) {
        return getActiveLanguages(isV2V).getFirstLanguage(defLanguage);
    }

    @Override
    public ExtendedLocale getSecondExtendedLocale(boolean isV2V, String defLanguage) {
        return getActiveLanguages(isV2V).getSecondLanguage(defLanguage);
    }

    /**
     * The recent list is shared by both sides of a pair, so callers use getRecentLanguages
     * instead.
     */
    @Override
    public Observable<List<ExtendedLocale>> getFirstRecentLanguages(boolean isV2V) {
        throw new UnsupportedOperationException("El historial de idiomas es común. Debe utilizar getRecentLanguages en su lugar");
    }

    @Override
    public Observable<List<ExtendedLocale>> getSecondRecentLanguages(boolean isV2V) {
        throw new UnsupportedOperationException("El historial de idiomas es común. Debe utilizar getRecentLanguages en su lugar");
    }

    /**
     * Adding a language goes through saveFirstLanguage followed by commitActiveLanguages instead.
     */
    @Override
    public Observable<List<ExtendedLocale>> addNewFirstLanguage(ExtendedLocale firstLanguage, boolean isV2V) {
        throw new UnsupportedOperationException("Utilice saveFirstLanguage seguido de commitActiveLanguages");
    }

    @Override
    public Observable<List<ExtendedLocale>> addNewSecondLanguage(ExtendedLocale secondLanguage, boolean isV2V) {
        throw new UnsupportedOperationException("Utilice saveSecondLanguage seguido de commitActiveLanguages");
    }

    /**
     * Only the active code changes here; the history is updated on the next commitActiveLanguages.
     */
    @Override
    public void saveFirstLanguage(ExtendedLocale firstLanguage, boolean isV2V) {
        getActiveLanguages(isV2V).setFirstLanguage(firstLanguage.getLanguageCode());
    }

    @Override
    public void saveSecondLanguage(ExtendedLocale secondLanguage, boolean isV2V) {
        getActiveLanguages(isV2V).setSecondLanguage(secondLanguage.getLanguageCode());
    }

    @Override
    public Single<List<ExtendedLocale>> getRecentLanguages(boolean isV2V) {
        return getCommonLanguageHistory(isV2V).map(SelectedLanguageHistory::getRecentLanguages);
    }

    @Override
    public Completable commitActiveLanguages(boolean isV2V) {
        // defer reads the timestamps at subscription time, not when the Completable is built, so
        // saves made in between are included.
        return Single.defer(() -> {
            return Single.just(getActiveLanguages(isV2V).getLanguagesSetSortedByTime());
        }).zipWith(getCommonLanguageHistory(isV2V), (list, history) -> {
            // The list is newest first. Walking it backwards adds the oldest first, and since
            // addNewHistory inserts at index 0, the newest ends at the head. Example: [fr, en]
            // adds en, then fr, leaving fr first.
            for (int i = list.size() - 1; i >= 0; i--) {
                history.addNewHistory(list.get(i));
            }
            // zipWith needs a value to emit; ignoreElement discards it.
            return new Object();
        }).ignoreElement();
    }

    @Override
    public void swapLanguage(boolean isV2V, String defaultSource, String defaultTarget) {
        // Both sides are read before either write, so the second read still returns the original
        // target.
        ExtendedLocale source = getFirstExtendedLocale(isV2V, defaultSource);
        ExtendedLocale target = getSecondExtendedLocale(isV2V, defaultTarget);

        // Writing first before second gives second the later or equal timestamp. Either way a
        // later commit puts the new second language, the old source, at the head of the history.
        saveFirstLanguage(target, isV2V);
        saveSecondLanguage(source, isV2V);
    }
}
