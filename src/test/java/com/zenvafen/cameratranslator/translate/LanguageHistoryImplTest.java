package com.zenvafen.cameratranslator.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing and swapping the language pair, kept in preferences from one start to the next. */
@RunWith(RobolectricTestRunner.class)
public class LanguageHistoryImplTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LanguageHelper languageHelper = new LanguageHelper(context);

    private LanguageHistoryImpl create() {
        return LanguageHistoryImpl.create(languageHelper, "en", "es",
                prefs("common"), prefs("common_v2v"), prefs("active"), prefs("active_v2v"));
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void keepsAndSwapsThePairAcrossANewInstance() {
        LanguageHistoryImpl history = create();
        assertEquals("en", history.getFirstExtendedLocale(false, "en").getLanguageCode());
        assertEquals("es", history.getSecondExtendedLocale(false, "es").getLanguageCode());

        history.saveFirstLanguage(languageHelper.getExtendedLocale("fr"), false);
        history.commitActiveLanguages(false).blockingAwait();
        history.swapLanguage(false, "en", "es");

        LanguageHistoryImpl next = create();
        assertEquals("es", next.getFirstExtendedLocale(false, "en").getLanguageCode());
        assertEquals("fr", next.getSecondExtendedLocale(false, "es").getLanguageCode());
        assertEquals("en", next.getFirstExtendedLocale(true, "en").getLanguageCode());

        List<ExtendedLocale> recent = next.getRecentLanguages(false).blockingGet();
        assertEquals(3, recent.size());
        assertEquals("fr", recent.get(0).getLanguageCode());
        assertTrue(recent.contains(languageHelper.getExtendedLocale("en")));
        assertTrue(recent.contains(languageHelper.getExtendedLocale("es")));
        assertEquals(2, next.getRecentLanguages(true).blockingGet().size());
    }
}
