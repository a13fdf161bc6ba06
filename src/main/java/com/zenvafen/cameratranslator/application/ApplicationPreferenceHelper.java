/*
 * Stores the app's settings, language-spinner history, OCR and cloud-vision usage counters, a
 * rolling translated-character count and account data in Android SharedPreferences, and exposes
 * them through the three implemented settings interfaces. The constructor seeds defaults once, so
 * readers can rely on most keys already existing. Cloud-vision usage is tracked twice: a daily
 * count, reset when the day of year changes, and a monthly count, reset when the stored month and
 * year are no longer current. The daily limit, the monthly limit and the API keys come from an
 * AppConfig parsed from JSON by setAppConfig, and the limit checks treat a missing config as "no
 * limit reached".
 */
package com.zenvafen.cameratranslator.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.config.AppConfig;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.utils.DateUtils;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

public class ApplicationPreferenceHelper implements V2VSettings, AppConfigManager, LanguageSelectionSettings {

    // One day in milliseconds
    private static final int TRANSLATE_CHAR_RESET_THRESHOLD = 86400000;

    private static final String RATE_COUNT = "rate_count";
    private static final String APP_SETTINGS_KEY = "APP_SETTINGS";
    private static final String LANGUAGE_SPINNER_HISTORY_KEY = "LANGUAGE_SPINNER_HISTORY";
    private static final String PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN";
    private static final String SHOW_AUTOMIC_DIALOG = "show_automic_dialog";

    /**
     * Process-wide holders for the last selected language indices, filled from preferences by each
     * constructor call; every instance shares them.
     */
    public static class DoubleTranslator {
        static int fromIndex;
        static int toIndex;
    }

    public static class CameraTranslator {
        static int fromIndex;
        static int toIndex;
    }

    private static final String DOUBLE_TRANSLATOR_FROM_INDEX_KEY = "DOUBLE_TRANSLATOR_FROM_INDEX";
    private static final String DOUBLE_TRANSLATOR_TO_INDEX_KEY = "DOUBLE_TRANSLATOR_TO_INDEX";

    private static final String CAMERA_TRANSLATOR_FROM_INDEX_KEY = "CAMERA_TRANSLATOR_FROM_INDEX";
    private static final String CAMERA_TRANSLATOR_TO_INDEX_KEY = "CAMERA_TRANSLATOR_TO_INDEX";

    private static final String FONT_SIZE_KEY = "FONT_SIZE_KEY";
    private static final String BACKGROUND_COLOR_KEY = "BACKGROUND_COLOR_KEY";

    private static final String CAMERA_FIRST_SPINNER_HISTORY_KEY = "CAMERA_FIRST_SPINNER_HISTORY";
    private static final String CAMERA_SECOND_SPINNER_HISTORY_KEY = "CAMERA_SECOND_SPINNER_HISTORY";

    private static final String TRANSLATED_CHAR_COUNT_KEY = "TRANSLATED_CHAR_COUNT";
    private static final String LAST_REACH_TRANSLATED_CHAR_LIMIT_KEY = "LAST_REACH_TRANSLATED_CHAR_LIMIT";

    private static final String OCR_COUNT_KEY = "OCR_COUNT";

    private static final String CAMERA_FIRST_V2V_SPINNER_HISTORY_KEY = "CAMERA_FIRST_V2V_SPINNER_HISTORY";
    private static final String CAMERA_SECOND_V2V_SPINNER_HISTORY_KEY = "CAMERA_SECOND_V2V_SPINNER_HISTORY";

    private static final String OCR_LANGUAGE_HISTORY_KEY = "OCR_LANGUAGE_HISTORY";

    /**
     * The daily count, the last-used month/year pair and the monthly count below together drive
     * the two independent cloud-vision quotas.
     */
    private static final String CLOUD_VISION_USED_COUNT_KEY_PER_DAY = "CLOUD_VISION_USED_COUNT";
    private static final String CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH = "CLOUD_VISION_LAST_MONTH_USED";
    private static final String CLOUD_VISION_LAST_YEAR_USED_KEY = "CLOUD_VISION_LAST_YEAR_USED";
    private static final String CLOUD_VISION_USES_PER_MONTH_COUNT_KEY = "CLOUD_VISION_USES_COUNT";

    private static final String FIRST_USED_OCR_TIME_STAMP_KEY = "FIRST_USED_OCR_TIME_STAMP";

    private static final String FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP = "FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP";

    /**
     * Integer sizes read from resources; the stored font setting is the matching resource label
     * string, not the number.
     */
    private int fontSizeSmall, fontSizeNormal, fontSizeLarge;
    private String fontSizeSmallString, fontSizeNormalString, fontSizeLargeString;

    private static final String SHOW_DIALOG_RATE = "SHOW_DIALOG_RATE";
    private static final String SHOW_RATE = "show_rate";

    /**
     * Reads resource values, opens the two preference files and writes any missing defaults, so
     * existing user values are never overwritten. All defaults for the main file are collected on
     * one editor and applied once at the end.
     */
    public ApplicationPreferenceHelper(Context context, LanguageHelper languageHelper) {
        fontSizeSmallString = context.getString(R.string.font_size_small);
        fontSizeNormalString = context.getString(R.string.font_size_normal);
        fontSizeLargeString = context.getString(R.string.font_size_large);
        fontSizeSmall = context.getResources().getInteger(R.integer.font_size_small);
        fontSizeNormal = context.getResources().getInteger(R.integer.font_size_normal);
        fontSizeLarge = context.getResources().getInteger(R.integer.font_size_large);
        int defaultBackgroundColor = context.getResources().getInteger(R.integer.default_background_color);

        settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        languageHistoryPrefs = context.getSharedPreferences(LANGUAGE_SPINNER_HISTORY_KEY, Context.MODE_PRIVATE);
        // Uses the same file name as settings, so account values and app settings live in one
        // preferences file.
        v2vSettings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = settings.edit();
        SharedPreferences.Editor languageHistoryEditor = languageHistoryPrefs.edit();

        if(!settings.contains(BACKGROUND_COLOR_KEY)) {
            editor.putInt(BACKGROUND_COLOR_KEY, defaultBackgroundColor);
        }

        if(!settings.contains(FONT_SIZE_KEY))
        {
            editor.putString(FONT_SIZE_KEY, fontSizeNormalString);
        }

        // Falls back to 0 and 35 when no index was saved.
        DoubleTranslator.fromIndex = settings.getInt(DOUBLE_TRANSLATOR_FROM_INDEX_KEY, 0);
        DoubleTranslator.toIndex = settings.getInt(DOUBLE_TRANSLATOR_TO_INDEX_KEY, 35);

        CameraTranslator.fromIndex = settings.getInt(CAMERA_TRANSLATOR_FROM_INDEX_KEY, 0);
        CameraTranslator.toIndex = settings.getInt(CAMERA_TRANSLATOR_TO_INDEX_KEY, 35);

        // Seeds language history only on first run, using the presence of the first camera spinner
        // key as the marker for all five history keys.
        if(!languageHistoryPrefs.contains(CAMERA_FIRST_SPINNER_HISTORY_KEY)) {
            String firstLanguage = languageHelper.getDefaultLocale().getLanguage();
            Timber.d("first language: %s", firstLanguage);

            languageHistoryEditor.putString(CAMERA_FIRST_SPINNER_HISTORY_KEY, firstLanguage);
            languageHistoryEditor.putString(CAMERA_FIRST_V2V_SPINNER_HISTORY_KEY, firstLanguage);
            languageHistoryEditor.putString(OCR_LANGUAGE_HISTORY_KEY, firstLanguage);

            String defaultEng = context.getString(R.string.language_code_english_default);
            // Compares against the part of the English default code before the first hyphen, so
            // any locale whose language starts with that prefix gets the Spanish default as the
            // second language instead of English; otherwise the pair would be the same language
            // twice.
            if(!firstLanguage.startsWith(defaultEng.split("-")[0])) {
                languageHistoryEditor.putString(CAMERA_SECOND_SPINNER_HISTORY_KEY, context.getString(R.string.language_code_english_default));
                languageHistoryEditor.putString(CAMERA_SECOND_V2V_SPINNER_HISTORY_KEY, context.getString(R.string.language_code_english_default));
            }
            else {
                languageHistoryEditor.putString(CAMERA_SECOND_SPINNER_HISTORY_KEY, context.getString(R.string.language_code_spanish_default));
                languageHistoryEditor.putString(CAMERA_SECOND_V2V_SPINNER_HISTORY_KEY, context.getString(R.string.language_code_spanish_default));
            }
            // The history editor is applied only here because it is written to only inside this
            // branch.
            languageHistoryEditor.apply();
        }

        if(!settings.contains(OCR_COUNT_KEY)) {
            editor.putInt(OCR_COUNT_KEY, 0);
        }

        if(!settings.contains(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY)) {
            editor.putInt(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY, 0);
        }

        // The month stored is Calendar.MONTH, which is zero-based (January is 0), paired with the
        // four-digit year.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        if(!settings.contains(CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH)) {
            editor.putInt(CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH, calendar.get(Calendar.MONTH));
        }
        if(!settings.contains(CLOUD_VISION_LAST_YEAR_USED_KEY)) {
            editor.putInt(CLOUD_VISION_LAST_YEAR_USED_KEY, calendar.get(Calendar.YEAR));
        }

        if(!settings.contains(TRANSLATED_CHAR_COUNT_KEY)) {
            editor.putInt(TRANSLATED_CHAR_COUNT_KEY, 0);
        }

        if (!settings.contains(SHOW_DIALOG_RATE))
            editor.putBoolean(SHOW_DIALOG_RATE, true);

        // A single apply commits every default queued above; apply writes to memory at once and
        // persists asynchronously.
        editor.apply();
    }

    /**
     * Null until setAppConfig succeeds; isAppConfigReady checks this field.
     */
    private AppConfig appConfig;
    private SharedPreferences settings, languageHistoryPrefs;
    private SharedPreferences v2vSettings;


    public AppConfig getAppConfig() {
        return appConfig;
    }

    /**
     * Returns "" when the key was never written; otherwise the value is a comma-separated list of
     * language codes, a single code after first-run seeding.
     */
    public String getSpinnerHistoryData(String key) {
        return languageHistoryPrefs.getString(key, "");
    }

    /**
     * Joins the codes with commas and no trailing separator, e.g. ["en","fr","de"] becomes
     * "en,fr,de"; an empty list stores "".
     */
    public void saveSpinnerHistoryData(String key, List<String> languageCodes) {
        StringBuilder historyBuilder = new StringBuilder();
        for(int i = 0; i != languageCodes.size(); i++){
            String languageCode = languageCodes.get(i);
            if(i != languageCodes.size() - 1) {
                languageCode += ",";
            }
            historyBuilder.append(languageCode);
        }
        SharedPreferences.Editor editor = languageHistoryPrefs.edit();
        editor.putString(key, historyBuilder.toString());
        editor.apply();
    }

    /**
     * Maps the stored label back to its resource size; a null or unrecognised label yields the
     * normal size.
     */
    public int getFontSize() {
        String fontSize = settings.getString(FONT_SIZE_KEY, fontSizeNormalString);
        if(fontSize != null) {
            if(fontSize.equals(fontSizeSmallString)) {
                return fontSizeSmall;
            }
            else if(fontSize.equals(fontSizeNormalString)) {
                return fontSizeNormal;
            }
            else if(fontSize.equals(fontSizeLargeString)) {
                return fontSizeLarge;
            }
        }
        return fontSizeNormal;
    }

    /**
     * Index of the stored label in small/normal/large order; small and any unrecognised label both
     * give 0.
     */
    public int getFontSizeIndex() {
        String fontSize = settings.getString(FONT_SIZE_KEY, fontSizeNormalString);
        if(fontSize != null) {
            if(fontSize.equals(fontSizeNormalString)) {
                return 1;
            }
            else if(fontSize.equals(fontSizeLargeString)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Expects one of the three resource labels; any other string is stored but read back as normal
     * size (index 0).
     */
    public void saveFontSize(String fontSize) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(FONT_SIZE_KEY, fontSize);
        editor.apply();
    }

    /**
     * Resets the daily cloud-vision count when today's day of year differs from the stored
     * stamp's, e.g. stamp on day 45 and now day 46, then moves the stamp to now. Only the
     * day-of-year numbers are compared.
     */
    public void updateCloudVisionUse_NEW() {
        if(!settings.contains(FIRST_USED_OCR_TIME_STAMP_KEY)) {
            setFirstUsedCloudVisionTimeStamp();
        }

        // The stamp was just written if absent, and apply updates the in-memory map immediately,
        // so the default here is only a fallback.
        long timeStamp = settings.getLong(FIRST_USED_OCR_TIME_STAMP_KEY, new DateTime().getMillis());
        DateTime lastUsedOCR = new DateTime(timeStamp);
        DateTime currentDate = new DateTime();

        int lastDayOfUsing = lastUsedOCR.getDayOfYear();
        int currentDay = currentDate.getDayOfYear();

        boolean newDay = currentDay != lastDayOfUsing;
        if(newDay) {
            setFirstUsedCloudVisionTimeStamp();
            resetCloudVisionCount();
        }

        Timber.d("lastDayOfUsing: %d", lastDayOfUsing);
        Timber.d("currentDay: %d", currentDay);
    }

    private void setFirstUsedCloudVisionTimeStamp() {
        DateTime dateTimeUTC = new DateTime();
        // The formatter is used only to render the log message; the stored value is raw epoch
        // milliseconds.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss");
        SharedPreferences.Editor editor = settings.edit();
        long timeStamp = dateTimeUTC.getMillis();
        editor.putLong(FIRST_USED_OCR_TIME_STAMP_KEY, timeStamp);
        editor.apply();

        Timber.d("setLastUsedCloudVision: %s", dateTimeUTC.toString(dateTimeFormatter));
    }

    private void resetCloudVisionCount() {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CLOUD_VISION_USED_COUNT_KEY_PER_DAY, 0);
        Timber.d("Reset cloud vision");
        editor.apply();
    }

    /**
     * Adds one to the daily count but caps it at the configured limit, e.g. limit 5 and count 5
     * stays 5. Does nothing while no config is loaded.
     */
    private void addCloudVisionUsedCount_NEW() {
        if(!isAppConfigReady()) return;

        int maxUses = appConfig.getCloudVisionLimit();
        int nextCount = getCloudVisionUsedCount() + 1;
        nextCount = Math.min(nextCount, maxUses);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CLOUD_VISION_USED_COUNT_KEY_PER_DAY, nextCount);

        Timber.d("Cloud vision use count: %d", nextCount);

        editor.apply();
    }

    public int getCloudVisionLimitPerDay() {
        if(!isAppConfigReady()) return 0;
        return appConfig.getCloudVisionLimit();
    }

    /**
     * With no config the limit is 0, so this returns zero or a negative number.
     */
    public int getCloudVisionRemainingPerDay() {
        return getCloudVisionLimitPerDay() - getCloudVisionUsedCount();
    }

    /**
     * Writes an explicit 0 on first access so the key exists from then on.
     */
    private int getCloudVisionUsedCount() {
        if(!settings.contains(CLOUD_VISION_USED_COUNT_KEY_PER_DAY)) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(CLOUD_VISION_USED_COUNT_KEY_PER_DAY, 0);
            editor.apply();
        }
        int count = settings.getInt(CLOUD_VISION_USED_COUNT_KEY_PER_DAY, 0);

        Timber.d("Cloud vision use count: %d", count);
        return count;
    }

    /**
     * Returns false without a config, so callers never block use before the config arrives.
     */
    public boolean hasReachedMaxCloudVisionUsedPerDay() {
        if(!isAppConfigReady()) return false;
        return getCloudVisionUsedCount() >= appConfig.getCloudVisionLimit();
    }

    /**
     * Falls back to the current month when nothing is stored, which makes a missing value look
     * like "not a new month".
     */
    private int getCloudVisionLastMonthUsed() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return settings.getInt(CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH, calendar.get(Calendar.MONTH));
    }

    private void setNewCloudVisionLastMonthUsed() {
        SharedPreferences.Editor editor = settings.edit();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        editor.putInt(CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH, calendar.get(Calendar.MONTH));
        editor.apply();
    }

    private int getCloudVisionLastYearUsed() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return settings.getInt(CLOUD_VISION_LAST_YEAR_USED_KEY, calendar.get(Calendar.YEAR));
    }

    private void setNewCloudVisionLastYearUsed() {
        SharedPreferences.Editor editor = settings.edit();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        editor.putInt(CLOUD_VISION_LAST_YEAR_USED_KEY, calendar.get(Calendar.YEAR));
        editor.apply();
    }

    /**
     * The monthly count has no cap, unlike the daily one.
     */
    private int getCloudVisionUsesPerMonthCount() {
        return settings.getInt(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY, 0);
    }

    private void increaseCloudVisionUsesPerMonthCount() {
        int usesCount = settings.getInt(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY, ++usesCount);
        editor.apply();
    }


    /**
     * When DateUtils.isNewMonth reports that the stored month/year are not current, stamps the
     * current month and year and zeroes the monthly count in one edit. Must run before
     * newCloudVisionUse, which overwrites the stored month/year with the current ones and would
     * hide the rollover.
     */
    public void resetCloudVisionUsesPerMonthCountIfCan() {
        if(DateUtils.isNewMonth(getCloudVisionLastMonthUsed(), getCloudVisionLastYearUsed())) {
            SharedPreferences.Editor editor = settings.edit();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            editor.putInt(CLOUD_VISION_LAST_MONTH_USED_KEY_PER_MONTH, calendar.get(Calendar.MONTH));
            editor.putInt(CLOUD_VISION_LAST_YEAR_USED_KEY, calendar.get(Calendar.YEAR));
            editor.putInt(CLOUD_VISION_USES_PER_MONTH_COUNT_KEY, 0);
            editor.apply();
        }
    }

    public int getCloudVisionLimitPerMonth() {
        if(!isAppConfigReady()) return 0;
        return appConfig.getCloudVisionLimitPerMonth();
    }

    /**
     * Like the daily variant, returns zero or a negative value when no config is loaded.
     */
    public int getCloudVisionRemainingPerMonth() {
        return getCloudVisionLimitPerMonth() - getCloudVisionUsesPerMonthCount();
    }

    public boolean hasReachedMaxCloudVisionUsedPerMonth() {
        if(!isAppConfigReady()) return false;
        return getCloudVisionUsesPerMonthCount() >= appConfig.getCloudVisionLimitPerMonth();
    }

    /**
     * Records one use: first stamps the current month and year, then bumps the capped daily count
     * (skipped without config) and the uncapped monthly count.
     */
    public void newCloudVisionUse() {
        setNewCloudVisionLastMonthUsed();
        setNewCloudVisionLastYearUsed();
        addCloudVisionUsedCount_NEW();
        increaseCloudVisionUsesPerMonthCount();
    }

    /**
     * Adds to the count still inside the one-day window, so an expired count restarts from
     * charCount rather than accumulating.
     */
    public void increaseCharactersTranslated(int charCount) {
        updateTranslatedCharactersCount(getCharactersTranslated() + charCount);
    }

    /**
     * Every update refreshes the timestamp, so the one-day window restarts after each translation.
     */
    private void updateTranslatedCharactersCount(int count) {
        settings.edit()
                .putLong(LAST_REACH_TRANSLATED_CHAR_LIMIT_KEY, System.currentTimeMillis())
                .putInt(TRANSLATED_CHAR_COUNT_KEY, count)
                .apply();
    }

    public int getCharactersTranslated() {
        long lastReachTimestamp = settings.getLong(LAST_REACH_TRANSLATED_CHAR_LIMIT_KEY, 0);
        // The count survives until a full day passes with no update: last update at 10:00, a read
        // at 09:59 next day returns the stored count, and one at 10:00 returns 0. A missing
        // timestamp defaults to 0, so the count reads as 0.
        boolean withinTimewindow = (lastReachTimestamp + TRANSLATE_CHAR_RESET_THRESHOLD) > System.currentTimeMillis();

        return withinTimewindow ? settings.getInt(TRANSLATED_CHAR_COUNT_KEY, 0) : 0;
    }


    /**
     * Once cleared, getShowRate returns false for good; nothing shown sets it back to true.
     */
    public void setRated() {
        settings.edit().putBoolean(SHOW_RATE, false).apply();
    }

    public boolean getShowRate() {
        return settings.getBoolean(SHOW_RATE, true);
    }

    /**
     * Requires a loaded config: if appConfig is null the first getKeys call throws
     * NullPointerException. Keys are returned under fixed lowercase map names.
     */
    @Override
    public Map<String, String> getApisKeys() {
        Map<String, String> result = new HashMap<>();
        result.put("google", getAppConfig().getKeys().getGoogleTranslateKey());
        result.put("microsoft", getAppConfig().getKeys().getMicrosoftTranslateKey());
        result.put("naver_client_id", getAppConfig().getKeys().getNaverClientIdV2());
        result.put("naver_secret_key", getAppConfig().getKeys().getNaverClientSecretV2());
        result.put("microsoft_speech", getAppConfig().getKeys().getMicrosoftSpeechKey());
        result.put("words_api", getAppConfig().getKeys().getWordsApiKey());
        result.put("priridex", getAppConfig().getKeys().getPriridexApiKey());
        result.put("priridex_client", getAppConfig().getKeys().getPriridexApiClientKey());
        return result;
    }

    /**
     * Cycles the counter through 0 to 8. The stored default of -1 makes the first call store 0,
     * and after 8 it wraps to 9 % 9 = 0.
     */
    public void addRateCount() {
        int maxCount = 9;
        int value = (getRateCount()+1) % maxCount;
        settings.edit().putInt(RATE_COUNT, value).apply();
    }

    public int getRateCount() {
        return settings.getInt(RATE_COUNT, -1);
    }

    /**
     * Returns null when no email was stored.
     */
    @Override
    public String getUserEmail() {
        return v2vSettings.getString("V2V_USER_EMAIL", null);
    }

    @Override
    public void setUserEmail(String userEmail) {
        v2vSettings.edit().putString("V2V_USER_EMAIL", userEmail).apply();
    }

    @Override
    public String getPassword() {
        return v2vSettings.getString("V2V_USER_PASSWORD", null);
    }

    @Override
    public void setPassword(String password) {
        v2vSettings.edit().putString("V2V_USER_PASSWORD", password).apply();
    }

    /**
     * Tri-state: null means the flag was never written, as distinct from an explicit false.
     */
    @Override
    public Boolean getV2VWelcomePanelShowed() {
        if (v2vSettings.contains("V2V_WELCOME_PANEL_SHOWED")) {
            return v2vSettings.getBoolean("V2V_WELCOME_PANEL_SHOWED", false);
        }
        return null;
    }

    @Override
    public void setPushDeviceToken(String deviceToken) {
        settings.edit().putString(PUSH_DEVICE_TOKEN, deviceToken).apply();
    }

    /**
     * Returns an empty string, not null, when no token has been saved.
     */
    @Override
    public String getPushDeviceToken() {
        return settings.getString(PUSH_DEVICE_TOKEN, "");
    }

    @Override
    public void setDontShowAgainAutomicDialog() {
        settings.edit().putBoolean(SHOW_AUTOMIC_DIALOG, false).apply();
    }

    @Override
    public boolean getShowAutomicDialog() {
        return settings.getBoolean(SHOW_AUTOMIC_DIALOG, true);
    }

    /**
     * Gson yields null for null input, leaving the config not ready; malformed JSON throws
     * JsonSyntaxException and leaves the previous config in place.
     */
    @Override
    public void setAppConfig(String config) {
        appConfig = new Gson().fromJson(config, AppConfig.class);
    }

    @Override
    public boolean isAppConfigReady() {
        return appConfig != null;
    }

    /**
     * -1 marks the tooltip counter as disabled; incLanguageSelectorComebackTooltip never moves it
     * off a negative value.
     */
    @Override
    public void disableBackButtonTooltip() {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, -1);
        editor.apply();
    }

    /**
     * Increments only while the counter is 0 or more, e.g. 0 then 1 then 2; after
     * disableBackButtonTooltip it stays at -1.
     */
    @Override
    public void incLanguageSelectorComebackTooltip() {
        if(getLanguageSelectorComebackTooltip() >= 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, getLanguageSelectorComebackTooltip() + 1);
            editor.apply();
        }
    }

    @Override
    public int getLanguageSelectorComebackTooltip() {
        return settings.getInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, 0);
    }

    /**
     * Fixed at false regardless of stored settings or config.
     */
    @Override
    public boolean usePriridexTranslations() {
        return false;
    }
}
