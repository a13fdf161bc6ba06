/*
 * Stores app preferences in two SharedPreferences files: "APP_SETTINGS" for flags, counters, the
 * push token and the V2V account values, and "LANGUAGE_SPINNER_HISTORY" for language selections.
 * The constructor writes defaults only for keys that are missing, so stored user choices survive.
 * It then seeds the language file: on first run it uses the default language plus a second
 * language chosen from it, and on later runs it restores any missing active language from its
 * history. For each selector, LanguageHistoryKeys pairs a key holding a comma-joined history with
 * a key holding the active language. The @Override methods implement V2VSettings and
 * LanguageSelectionSettings by reading and writing these same files.
 */
package com.zenvafen.cameratranslator;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvafen.cameratranslator.config.AppConfig;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;

import java.util.List;

import timber.log.Timber;

public class AppSettings implements V2VSettings, LanguageSelectionSettings {

    /**
     * File name used by both settings and v2vSettings.
     */
    private static final String APP_SETTINGS_KEY = "APP_SETTINGS";

    /**
     * Active-language keys; each is paired with a history key in LanguageHistoryKeys.
     */
    private static final String FIRST_LANGUAGE = "FIRST_LANGUAGE";
    private static final String SECOND_LANGUAGE = "SECOND";

    private static final String FIRST_LANGUAGE_V2V = "FIRST_V2V";
    private static final String SECOND_LANGUAGE_V2V = "SECOND_V2V";

    private static final String FIRST_HISTORY = "FIRST_SPINNER_HISTORY";
    private static final String SECOND_HISTORY = "SECOND_SPINNER_HISTORY";
    private static final String SHOW_DIALOG_RATE = "SHOW_DIALOG_RATE";

    private static final String FIRST_HISTORY_V2V = "V2V_FIRST_SPINNER_HISTORY";
    private static final String SECOND_HISTORY_V2V = "V2V_SECOND_SPINNER_HISTORY";

    /**
     * Lives in the language file; while absent it reads as true, which selects the first-run
     * branch.
     */
    private static final String FIRST_INIT_KEY = "FIRST_INIT";

    private static final String PUSH_DEVICE_TOKEN = "PUSH_DEVICE_TOKEN";
    private static final String CLEAR_TEXT_AFTER_TRANSLATION_KEY = "CLEAR_TEXT_AFTER_TRANSLATION";

    private static final String FIRST_TRANSLATION_TOOLTIP = "FIRST_TRANSLATION_TOOLTIP";
    private static final String FIRST_LANGUAGE_SELECTOR_TOOLTIP = "FIRST_LANGUAGE_SELECTOR_TOOLTIP";
    private static final String FIRST_LANGUAGE_SELECTOR_DISMISS_SHOWMIC_TOOLTIP = "FIRST_LANGUAGE_SELECTOR_DISMISS_SHOWMIC_TOOLTIP";
    private static final String FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP = "FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP";
    private static final String FIRST_SETTING_DIALOG = "FIRST_SETTING_DIALOG";
    private static final String ENABLE_AUTO_SPEAK_TRANSLATION = "ENABLE_AUTO_SPEAK_TRANSLATION";
    private static final String DISABLE_SHOW_AUTO_DETECT_ADVICE_KEY = "DISABLE_SHOW_AUTO_DETECT_ADVICE_KEY";
    private static final String AUTO_DETECT_USE_COUNT_KEY = "AUTO_DETECT_USE_COUNT";
    private static final String SHOW_AUTOMIC_DIALOG = "show_automic_dialog";
    private static final String ENABLE_AUTO_TRANSLATE_FROM_VOICE = "ENABLE_AUTO_TRANSLATE_FROM_VOICE";
    private static final String KEEP_TEXT_AFTER_TRANSLATE = "KEEP_TEXT_AFTER_TRANSLATE";

    private SharedPreferences settings;
    /**
     * Opened with the same file name as settings, so V2V values share storage with the other app
     * settings.
     */
    private SharedPreferences v2vSettings;
    private SharedPreferences languageSpinnerSharedPref;

    /**
     * Underscores in the default code become hyphens, so "pt_BR" is handled as "pt-BR". One editor
     * collects every default and applies them together at the end.
     */
    public AppSettings(Context context, String defaultLanguageCode) {
        settings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        v2vSettings = context.getSharedPreferences(APP_SETTINGS_KEY, Context.MODE_PRIVATE);
        languageSpinnerSharedPref = context.getSharedPreferences("LANGUAGE_SPINNER_HISTORY", Context.MODE_PRIVATE);

        // Uses its own editor on the language file, separately from the defaults collected below.
        initLanguageSpinnerHistory(context, defaultLanguageCode.replaceAll("_", "-"));

        if(!settings.contains(DISABLE_SHOW_AUTO_DETECT_ADVICE_KEY))
            editor.putBoolean(DISABLE_SHOW_AUTO_DETECT_ADVICE_KEY, false);

        if(!settings.contains(AUTO_DETECT_USE_COUNT_KEY))
            editor.putInt(AUTO_DETECT_USE_COUNT_KEY, 0);

        if(!settings.contains(ENABLE_AUTO_SPEAK_TRANSLATION))
            editor.putBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, true);

        if(!settings.contains(ENABLE_AUTO_TRANSLATE_FROM_VOICE))
            editor.putBoolean(ENABLE_AUTO_TRANSLATE_FROM_VOICE, true);

        if(!settings.contains(AppSettings.KEEP_TEXT_AFTER_TRANSLATE))
            editor.putBoolean(AppSettings.KEEP_TEXT_AFTER_TRANSLATE, true);

        if(!settings.contains(CLEAR_TEXT_AFTER_TRANSLATION_KEY))
            editor.putBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, true);

        if(!settings.contains(FIRST_TRANSLATION_TOOLTIP))
            editor.putBoolean(FIRST_TRANSLATION_TOOLTIP, false);

        if(!settings.contains(FIRST_SETTING_DIALOG))
            editor.putBoolean(FIRST_SETTING_DIALOG, false);

        if(!settings.contains(AppSettings.FIRST_LANGUAGE_SELECTOR_TOOLTIP))
            editor.putBoolean(AppSettings.FIRST_LANGUAGE_SELECTOR_TOOLTIP, false);

        if(!settings.contains(FIRST_LANGUAGE_SELECTOR_DISMISS_SHOWMIC_TOOLTIP))
            editor.putBoolean(FIRST_LANGUAGE_SELECTOR_DISMISS_SHOWMIC_TOOLTIP, false);

        // An int counter starting at 0; -1 is the disabled state written by
        // disableBackButtonTooltip.
        if(!settings.contains(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP))
            editor.putInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, 0);

        if(!settings.contains(SHOW_DIALOG_RATE))
            editor.putBoolean(SHOW_DIALOG_RATE, true);

        // apply updates memory at once and writes to disk asynchronously, so later reads in this
        // object already see the defaults.
        editor.apply();
    }

    private AppConfig getAppConfig() {
       return appConfig;
    }

    private AppConfig appConfig;

    /**
     * Only the part of the English resource code before its first hyphen is compared. With an
     * "en-US" resource, a default of "de-DE" pairs with English, while "en-GB" matches "en" and
     * pairs with the Spanish code.
     */
    private void initLanguageSpinnerHistory(Context context, String defaultLanguageCode) {
        String defCode = defaultLanguageCode.replaceAll("_", "-");
        SharedPreferences.Editor editor = languageSpinnerSharedPref.edit();

        String secondLanguage;
        // On first run, each selector gets a one-entry history and an equal active value, and both
        // V2V selectors mirror the non-V2V ones.
        if(languageSpinnerSharedPref.getBoolean(FIRST_INIT_KEY, true)) {
            // Logs the normalized default code through Timber.
            Timber.d(defCode);
            editor.putString(LanguageHistoryKeys.FIRST.getHistoryKey(), defCode);
            editor.putString(LanguageHistoryKeys.FIRST.getActiveKey(), defCode);
            editor.putString(LanguageHistoryKeys.FIRST_V2V.getHistoryKey(), defCode);
            editor.putString(LanguageHistoryKeys.FIRST_V2V.getActiveKey(), defCode);
            if(!defCode.startsWith(context.getString(R.string.language_code_english_default).split("-")[0])) {
                secondLanguage = context.getString(R.string.language_code_english_default);
            }else {
                secondLanguage = context.getString(R.string.language_code_spanish_default);
            }
            editor.putString(LanguageHistoryKeys.SECOND.getHistoryKey(), secondLanguage);
            editor.putString(LanguageHistoryKeys.SECOND.getActiveKey(), secondLanguage);

            editor.putString(LanguageHistoryKeys.SECOND_V2V.getHistoryKey(), secondLanguage);
            editor.putString(LanguageHistoryKeys.SECOND_V2V.getActiveKey(), secondLanguage);
        } else {
            // The first history entry becomes the active language; an empty history splits to
            // [""], so "" is stored.
            if(!languageSpinnerSharedPref.contains(LanguageHistoryKeys.FIRST.getActiveKey())) {
                String historyData = getSpinnerHistoryData(LanguageHistoryKeys.FIRST.getHistoryKey());
                editor.putString(LanguageHistoryKeys.FIRST.getActiveKey(), historyData.split(",")[0]);
            }

            if(!languageSpinnerSharedPref.contains(LanguageHistoryKeys.FIRST_V2V.getActiveKey())) {
                String historyData = getSpinnerHistoryData(LanguageHistoryKeys.FIRST_V2V.getHistoryKey());
                editor.putString(LanguageHistoryKeys.FIRST_V2V.getActiveKey(), historyData.split(",")[0]);
            }


            if(!languageSpinnerSharedPref.contains(LanguageHistoryKeys.SECOND.getActiveKey())) {
                String historyData = getSpinnerHistoryData(LanguageHistoryKeys.SECOND.getHistoryKey());
                editor.putString(LanguageHistoryKeys.SECOND.getActiveKey(), historyData.split(",")[0]);
            }
            if(!languageSpinnerSharedPref.contains(LanguageHistoryKeys.SECOND_V2V.getActiveKey())) {
                String historyData = getSpinnerHistoryData(LanguageHistoryKeys.SECOND_V2V.getHistoryKey());
                editor.putString(LanguageHistoryKeys.SECOND_V2V.getActiveKey(), historyData.split(",")[0]);
            }
        }
        // The flag is cleared in both branches and written with the same apply as the language
        // keys.
        editor.putBoolean(FIRST_INIT_KEY, false);
        editor.apply();
    }

    public String getSpinnerHistoryData(String key) {
        // Returns "" when nothing is stored, and callers split this on commas.
        return languageSpinnerSharedPref.getString(key, "");
    }

    public String getActiveLanguage(String key) {
        return languageSpinnerSharedPref.getString(key, "");
    }

    /**
     * Joins entries with commas and no trailing comma, so ["en-US","fr-FR"] gives "en-US,fr-FR"
     * and an empty list gives "". Entries must not contain commas, since readers split on them.
     */
    public void saveSpinnerHistoryData(String key, List<String> history) {
        StringBuilder sb = new StringBuilder();
        for(int i = 0; i != history.size(); i++) {
            String dataBit = history.get(i);
            if(i != (history.size()-1))
                dataBit = dataBit + ",";
            sb.append(dataBit);
        }
        SharedPreferences.Editor editor = languageSpinnerSharedPref.edit();
        editor.putString(key, sb.toString());
        editor.apply();
    }

    public void saveActiveLanguage(String key, String activeLanguage) {
        SharedPreferences.Editor editor = languageSpinnerSharedPref.edit();
        editor.putString(key, activeLanguage);
        editor.apply();
    }

    @Override
    public String getUserEmail() {
        // Returns null when no email has been stored.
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
     * Three states: null if the key was never written, otherwise the stored boolean.
     */
    @Override
    public Boolean getV2VWelcomePanelShowed() {
        if (v2vSettings.contains("V2V_WELCOME_PANEL_SHOWED"))
            return v2vSettings.getBoolean("V2V_WELCOME_PANEL_SHOWED", false);
        return null;
    }

    @Override
    public void setPushDeviceToken(String pushToken) {
        settings.edit().putString(PUSH_DEVICE_TOKEN, pushToken).apply();
    }

    @Override
    public String getPushDeviceToken() {
        // Returns "" when no token has been stored.
        return settings.getString(PUSH_DEVICE_TOKEN, "");
    }

    @Override
    public void setDontShowAgainAutomicDialog() {
        settings.edit().putBoolean(SHOW_AUTOMIC_DIALOG, false).apply();
    }

    @Override
    public boolean getShowAutomicDialog() {
        // Reads true until setDontShowAgainAutomicDialog writes false.
        return settings.getBoolean(SHOW_AUTOMIC_DIALOG, true);
    }

    private void setAppConfig(AppConfig config) {
        this.appConfig = config;
    }

    @Override
    public void disableBackButtonTooltip() {
        SharedPreferences.Editor editor = settings.edit();
        // -1 stops incLanguageSelectorComebackTooltip from counting, so the disabled state
        // persists.
        editor.putInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, -1);
        editor.apply();
    }

    @Override
    public void incLanguageSelectorComebackTooltip() {
        // Counts only while the value is non-negative: 0 becomes 1, then 2, but after disabling it
        // stays -1.
        if(getLanguageSelectorComebackTooltip() >= 0) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, getLanguageSelectorComebackTooltip()+1);
            editor.apply();
        }
    }

    @Override
    public int getLanguageSelectorComebackTooltip() {
        return settings.getInt(FIRST_LANGUAGE_SELECTOR_COMEBACK_TOOLTIP, 0);
    }

    public boolean isEnableAutoSpeakAfterTextTranslation() {
        // The true fallback matches the default the constructor seeds.
        return settings.getBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, true);
    }

    public void setEnableAutoSpeakAfterTextTranslation(boolean enable) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(ENABLE_AUTO_SPEAK_TRANSLATION, enable);
        editor.apply();
    }

    public boolean isClearTextAfterTextTranslation() {
        return settings.getBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, true);
    }

    public void setClearTextAfterTextTranslation(boolean enable) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(CLEAR_TEXT_AFTER_TRANSLATION_KEY, enable);
        editor.apply();
    }

    /**
     * Both keys of every constant are stored in the language file, and each V2V selector keeps its
     * own history and active value.
     */
    public enum LanguageHistoryKeys {
        FIRST(FIRST_HISTORY, FIRST_LANGUAGE),
        SECOND(SECOND_HISTORY, SECOND_LANGUAGE),
        FIRST_V2V(FIRST_HISTORY_V2V, FIRST_LANGUAGE_V2V),
        SECOND_V2V(SECOND_HISTORY_V2V, SECOND_LANGUAGE_V2V);


        private String historyKey;
        private String activeKey;
        private static final String LANGUAGE_SPINNER_HISTORY_KEY = "LANGUAGE_SPINNER_HISTORY";


        LanguageHistoryKeys(String historyKey, String activeKey) {
            this.historyKey = historyKey;
            this.activeKey = activeKey;
        }

        public String getHistoryKey() {
            return this.historyKey;
        }

        public String getActiveKey() {
            return this.activeKey;
        }
    }
}
