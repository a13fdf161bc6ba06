package com.zenvafen.helper.languageselection;

/**
 * How often the language screen has shown its "go back to keep your languages" tip; -1 once the
 * user has gone back from it, after which the tip is not shown again.
 */
public interface LanguageSelectionSettings {

    void disableBackButtonTooltip();

    void incLanguageSelectorComebackTooltip();

    int getLanguageSelectorComebackTooltip();
}
