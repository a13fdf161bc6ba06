/*
 * Exercises ApplicationPreferenceHelper's usage counters against the SharedPreferences file it
 * writes to. Each test sets an app config with a daily OCR limit of 2 and a monthly limit of 3,
 * uses up part of the quota, and then rewrites a stored timestamp or month directly to imitate
 * time passing before checking the reset.
 */
package com.zenvafen.cameratranslator.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvafen.helper.translate.LanguageHelper;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OCR quotas (per day, per month) and the translated-characters counter that gate the free user. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationPreferenceHelperTest {

    /**
     * 86,400,000 ms; the long suffix keeps the subtractions from currentTimeMillis in long
     * arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private ApplicationPreferenceHelper preferences;
    private SharedPreferences stored;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = new ApplicationPreferenceHelper(context, new LanguageHelper(context));
        // The daily limit becomes 2 and the monthly limit 3; the counts the tests assert are
        // measured against these two numbers.
        preferences.setAppConfig("{\"cloud_vision_limit\":2,\"cloud_vision_limit_per_month\":3}");
        // A direct handle on the helper's own storage, so the file name and keys written below
        // must match the ones the helper reads.
        stored = context.getSharedPreferences("APP_SETTINGS", Context.MODE_PRIVATE);
    }

    @Test
    public void theDailyOcrQuotaIsReachedAndResetsOnANewDay() {
        preferences.updateCloudVisionUse_NEW();
        preferences.newCloudVisionUse();
        // One use against a limit of 2 has not yet reached it.
        assertFalse(preferences.hasReachedMaxCloudVisionUsedPerDay());
        preferences.newCloudVisionUse();
        preferences.newCloudVisionUse();
        assertTrue(preferences.hasReachedMaxCloudVisionUsedPerDay());
        // Three uses against a limit of 2 leave 0, not -1, so the remaining count does not go
        // below zero.
        assertEquals(0, preferences.getCloudVisionRemainingPerDay());

        // Moving the first-use stamp back by a full day and calling update again brings the
        // remaining count back to the full 2.
        stored.edit().putLong("FIRST_USED_OCR_TIME_STAMP", System.currentTimeMillis() - DAY).apply();
        preferences.updateCloudVisionUse_NEW();
        assertFalse(preferences.hasReachedMaxCloudVisionUsedPerDay());
        assertEquals(2, preferences.getCloudVisionRemainingPerDay());
    }

    @Test
    public void theMonthlyOcrQuotaIsReachedAndResetsInANewMonth() {
        for (int i = 0; i < 3; i++) preferences.newCloudVisionUse();
        assertTrue(preferences.hasReachedMaxCloudVisionUsedPerMonth());
        // Still in the same month, so the reset leaves the monthly quota reached.
        preferences.resetCloudVisionUsesPerMonthCountIfCan();
        assertTrue(preferences.hasReachedMaxCloudVisionUsedPerMonth());

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Calendar.MONTH is zero-based, and stepping back from January lands in December of the
        // year before, which is why the year is written too.
        stored.edit().putInt("CLOUD_VISION_LAST_MONTH_USED", lastMonth.get(Calendar.MONTH))
                .putInt("CLOUD_VISION_LAST_YEAR_USED", lastMonth.get(Calendar.YEAR)).apply();
        preferences.resetCloudVisionUsesPerMonthCountIfCan();
        assertFalse(preferences.hasReachedMaxCloudVisionUsedPerMonth());
        assertEquals(3, preferences.getCloudVisionRemainingPerMonth());
    }

    @Test
    public void translatedCharactersAddUpUntilADayPassesWithoutTranslating() {
        preferences.increaseCharactersTranslated(120);
        preferences.increaseCharactersTranslated(30);
        // The two calls add up: 120 + 30 = 150.
        assertEquals(150, preferences.getCharactersTranslated());

        // Once the stamp is more than a day old, reading alone gives 0, and counting starts again
        // from the next 10 characters.
        stored.edit().putLong("LAST_REACH_TRANSLATED_CHAR_LIMIT", System.currentTimeMillis() - DAY - 1).apply();
        assertEquals(0, preferences.getCharactersTranslated());
        preferences.increaseCharactersTranslated(10);
        assertEquals(10, preferences.getCharactersTranslated());
    }
}
