package com.zenvafen.helper.translate;

/**
 * A language the app offers: its code (for example "en", "pt-BR", or "auto" for detection), the
 * name shown for it and its flag. Two locales are equal when their codes are.
 */
public class ExtendedLocale {

    private final String languageCode;
    private final String displayLanguage;
    private final int flagId;
    private final boolean auto;

    ExtendedLocale(String languageCode, String displayLanguage, int flagId, boolean auto) {
        this.languageCode = languageCode;
        this.displayLanguage = displayLanguage;
        this.flagId = flagId;
        this.auto = auto;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getDisplayLanguage() {
        return displayLanguage;
    }

    public int getFlagId() {
        return flagId;
    }

    public boolean isAuto() {
        return auto;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExtendedLocale && languageCode.equals(((ExtendedLocale) o).languageCode);
    }

    @Override
    public int hashCode() {
        return languageCode.hashCode();
    }

    @Override
    public String toString() {
        return languageCode;
    }
}
