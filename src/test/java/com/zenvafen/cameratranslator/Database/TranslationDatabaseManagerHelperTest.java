/*
 * Exercises TranslationDatabaseManagerHelper on the Robolectric application context. A fresh store
 * is built before each test, and the translate helper inserts an English entry with one Spanish
 * result. The single test then walks that history through listing, starring, colour counts,
 * deleting one entry and clearing all, with each step checking the state the step before it left.
 */
package com.zenvafen.cameratranslator.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.zenvafen.cameratranslator.ColorPalette;
import com.zenvafen.cameratranslator.HistoryFilterOption;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The translation history: newest first, favourites by star colour, delete one, clear all. */
@RunWith(RobolectricTestRunner.class)
public class TranslationDatabaseManagerHelperTest {
    private static final int NOT_FAVOURITE = 0xff9e9e9e;
    private TranslationDatabaseManagerHelper store;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        store = new TranslationDatabaseManagerHelper(context,
                new ApplicationPreferenceHelper(context, new LanguageHelper(context)));
    }

    /**
     * Returns the very object it inserted. The lookups by morning.getId() and night.getId() rely
     * on insertTranslation having given that object its stored id.
     */
    private FromResult translate(String from, String to) {
        FromResult result = new FromResult();
        result.setLanguageCode("en");
        result.setText(from);
        result.addToResult(new ToResult(null, null, "es", to, 0));
        store.insertTranslation(result);
        return result;
    }

    @Test
    public void historyFavouritesDeleteAndClear() {
        FromResult morning = translate("good morning", "buenos días");
        FromResult night = translate("good night", "buenas noches");

        // Night was inserted second, so it is listed at index 0 and morning at index 1, newest
        // first.
        List<FromResult> history = store.getAllTranslations();
        assertEquals(2, history.size());
        assertEquals("good night", history.get(0).getText());
        assertEquals("buenos días", history.get(1).getToResultList().get(0).getText());
        assertEquals(NOT_FAVOURITE, (int) history.get(1).getStarColor());
        // assertSame, not assertEquals: looking up by id must hand back the same instance the
        // listing holds, not an equal copy.
        assertSame(history.get(1), store.getFromResultById(morning.getId()));

        int red = ColorPalette.PRIMARY_COLORS[0];
        morning.setStarColor(red);
        // After the update only morning is red; night still has the grey, so exactly one favourite
        // is counted.
        store.updateFromResult(morning);
        assertEquals(1, store.getAllFavouritesCount());
        List<FromResult> favourites = store.getTranslationsByColors(Collections.singletonList(red));
        assertEquals(1, favourites.size());
        assertEquals("good morning", favourites.get(0).getText());
        // Three options go in with zero totals, and only red comes back, with 1. The second
        // palette colour matches no row and is dropped. The grey is dropped even though night
        // still has it, so unstarred rows are not counted here.
        List<HistoryFilterOption> counts = store.getHistoryColorCounts(new ArrayList<>(Arrays.asList(
                new HistoryFilterOption(red, 0), new HistoryFilterOption(ColorPalette.PRIMARY_COLORS[1], 0),
                new HistoryFilterOption(NOT_FAVOURITE, 0))));
        assertEquals(1, counts.size());
        assertEquals(red, counts.get(0).getColor());
        assertEquals(1, counts.get(0).getTotalHistory());

        // Index 0 of a fresh listing is night, the newest, so one entry remains and night's id no
        // longer resolves.
        store.deleteTranslationResults(store.getAllTranslations().get(0));
        assertEquals(1, store.getHistoryCount());
        assertNull(store.getFromResultById(night.getId()));

        store.clear();
        assertTrue(store.getAllTranslations().isEmpty());
        assertEquals(0, store.getHistoryCount());
    }
}
