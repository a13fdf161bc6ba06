/*
 * Keeps the two active language codes of one language pair in a SharedPreferences instance under
 * the keys "first" and "second", and resolves them to ExtendedLocale objects through
 * LanguageHelper. Each setter writes the code and records the wall-clock time of the write in
 * memory. getLanguagesSetSortedByTime uses those times to report which codes were set through this
 * instance, most recent first. The stored codes survive a restart but the times do not, since a
 * new instance starts with both at zero.
 */
package com.zenvafen.cameratranslator.translate;

import android.content.SharedPreferences;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ActiveLanguages {

    private static final String K_FIRST = "first";
    private static final String K_SECOND = "second";

    private final LanguageHelper mLanguageHelper;
    private final SharedPreferences mPrefs;

    /**
     * Zero means the side was not set through this instance since construction, and
     * getLanguagesSetSortedByTime relies on that to leave it out.
     */
    private long mSetTimeFirst, mSetTimeSecond;

    public ActiveLanguages(LanguageHelper languageHelper, SharedPreferences prefs) {
        mLanguageHelper = languageHelper;
        mPrefs = prefs;
        mSetTimeFirst = mSetTimeSecond = 0;
    }

    public boolean hasFirstLanguage() {
        return mPrefs.contains(K_FIRST);
    }

    public boolean hasSecondLanguage() {
        return mPrefs.contains(K_SECOND);
    }

    public void setFirstLanguage(String languageCode) {
        setLanguage(K_FIRST, languageCode);
        mSetTimeFirst = System.currentTimeMillis();
    }

    public void setSecondLanguage(String languageCode) {
        setLanguage(K_SECOND, languageCode);
        mSetTimeSecond = System.currentTimeMillis();
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences hold the new value at
     * once, so a following getLanguage sees it.
     */
    private void setLanguage(String key, String value) {
        mPrefs.edit()
                .putString(key, value)
                .apply();
    }

    public ExtendedLocale getFirstLanguage(String defLanguage) {
        return getLanguage(K_FIRST, defLanguage);
    }

    public ExtendedLocale getSecondLanguage(String defLanguage) {
        return getLanguage(K_SECOND, defLanguage);
    }

    /**
     * defLanguage is used only when the key is absent; a stored code always wins.
     */
    private ExtendedLocale getLanguage(String key, String defLanguage) {
        String languageCode = mPrefs.getString(key, defLanguage);
        return mLanguageHelper.getExtendedLocale(languageCode);
    }

    /**
     * Example: first set at 1000 ms and second at 2000 ms gives [second, first]; if only first was
     * set, just [first]. Equal times fall to the else branch, so second comes first.
     */
    public List<String> getLanguagesSetSortedByTime() {
        if (mSetTimeFirst == 0) {
            if (mSetTimeSecond == 0) {
                return Collections.emptyList();
            } else {
                return loadLanguagesInOrder(K_SECOND, null);
            }
        } else {
            if (mSetTimeSecond == 0) {
                return loadLanguagesInOrder(K_FIRST, null);
            } else {
                if (mSetTimeFirst > mSetTimeSecond) {
                    return loadLanguagesInOrder(K_FIRST, K_SECOND);
                } else {
                    return loadLanguagesInOrder(K_SECOND, K_FIRST);
                }
            }
        }
    }

    /**
     * Null keys and absent values are skipped, so the list holds zero to two codes.
     */
    private LinkedList<String> loadLanguagesInOrder(String a, String b) {
        LinkedList<String> languages = new LinkedList<>();

        addLanguageFromPreferencesIgnoringNull(a, languages);
        addLanguageFromPreferencesIgnoringNull(b, languages);

        return languages;
    }

    private void addLanguageFromPreferencesIgnoringNull(String key, List<String> list) {
        if (key != null) {
            String lang = mPrefs.getString(key, null);
            if (lang != null) list.add(lang);
        }
    }
}
