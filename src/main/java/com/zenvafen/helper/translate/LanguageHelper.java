package com.zenvafen.helper.translate;

import android.content.Context;

import com.zenvafen.helper.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The languages the app offers (res/values/arrays_helper.xml), named in the device language, and
 * the codes the other parts of the app ask for by name.
 */
public class LanguageHelper {

    public static final String AUTO = "auto";

    private static final String ENGLISH = "en";
    private static final String CHINESE = "zh-CN";
    private static final String INDONESIAN_IN = "in";
    private static final String INDONESIAN_ID = "id";

    /** Other codes for languages the list holds under one code, e.g. from the device locale. */
    private static final Map<String, String> ALIASES = new LinkedHashMap<>();

    static {
        ALIASES.put(INDONESIAN_ID, INDONESIAN_IN);
        ALIASES.put("iw", "he");
        ALIASES.put("nb", "no");
        ALIASES.put("zh", CHINESE);
    }

    private final Context context;
    private final Locale defaultLocale;
    private final Map<String, ExtendedLocale> locales = new LinkedHashMap<>();
    private final ExtendedLocale autoLocale;
    private final List<String> withoutSpeech;

    public LanguageHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultLocale = Locale.getDefault();
        for (String code : context.getResources().getStringArray(R.array.helper_language_codes)) {
            locales.put(code, new ExtendedLocale(code, displayName(code), R.drawable.helper_flag, false));
        }
        autoLocale = new ExtendedLocale(AUTO, context.getString(R.string.helper_language_auto), R.drawable.helper_flag_auto, true);
        withoutSpeech = Arrays.asList(context.getResources().getStringArray(R.array.helper_languages_without_speech));
    }

    private String displayName(String code) {
        String name = Locale.forLanguageTag(code).getDisplayName(defaultLocale);
        return name.isEmpty() ? code : name.substring(0, 1).toUpperCase(defaultLocale) + name.substring(1);
    }

    /** The application context, for the services that find their servers through resources. */
    public Context getContext() {
        return context;
    }

    public Locale getDefaultLocale() {
        return defaultLocale;
    }

    public String getEnglish() {
        return ENGLISH;
    }

    public String getChinese() {
        return CHINESE;
    }

    /** Cloud speech recognition names Mandarin "cmn-Hans-CN" and the like. */
    public boolean isGoogleCloudChinese(String languageCode) {
        return languageCode.toLowerCase(Locale.ROOT).startsWith("cmn");
    }

    /** Indonesian as Android names it ("in"). */
    public String getIndonesianIn() {
        return INDONESIAN_IN;
    }

    /** Indonesian as the web services name it ("id"). */
    public String getIndonesianId() {
        return INDONESIAN_ID;
    }

    /** The device language when the app offers it, otherwise English. */
    public String getFirstDefaultLanguage() {
        ExtendedLocale device = getExtendedLocale(defaultLocale.toLanguageTag());
        return device != null ? device.getLanguageCode() : context.getString(R.string.language_code_english_default);
    }

    /** English, or Spanish when the first default is English already. */
    public String getSecondDefaultLanguage() {
        String english = context.getString(R.string.language_code_english_default);
        return getFirstDefaultLanguage().equals(english) ? context.getString(R.string.language_code_spanish_default) : english;
    }

    public ExtendedLocale getAutoExtendedLocale() {
        return autoLocale;
    }

    /**
     * The language of a code, "auto" included. A code with a region the list lacks ("en-US",
     * "pt_PT") falls back to its language; an unknown language gives null.
     */
    public ExtendedLocale getExtendedLocale(String languageCode) {
        if (languageCode == null) return null;
        if (AUTO.equals(languageCode)) return autoLocale;
        String code = languageCode.replace('_', '-');
        ExtendedLocale locale = find(code);
        if (locale == null && code.contains("-")) locale = find(code.substring(0, code.indexOf('-')));
        return locale;
    }

    private ExtendedLocale find(String code) {
        for (ExtendedLocale locale : locales.values()) {
            if (locale.getLanguageCode().equalsIgnoreCase(code)) return locale;
        }
        String alias = ALIASES.get(code.toLowerCase(Locale.ROOT));
        return alias != null ? locales.get(alias) : null;
    }

    /** Every offered language but "auto", sorted by name. */
    public List<ExtendedLocale> getExtendedLocales() {
        List<ExtendedLocale> list = new ArrayList<>(locales.values());
        Collator collator = Collator.getInstance(defaultLocale);
        Collections.sort(list, (a, b) -> collator.compare(a.getDisplayLanguage(), b.getDisplayLanguage()));
        return list;
    }

    public int getFlagId(String languageCode) {
        ExtendedLocale locale = getExtendedLocale(languageCode);
        return locale != null ? locale.getFlagId() : R.drawable.helper_flag;
    }

    /** Whether a translation into this language can be spoken (device voices or the speech service). */
    public boolean isTTSLanguage(String languageCode) {
        ExtendedLocale locale = getExtendedLocale(languageCode);
        return locale != null && !locale.isAuto() && !withoutSpeech.contains(locale.getLanguageCode());
    }
}
