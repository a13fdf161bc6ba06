package com.zenvafen.helper.languageselection.presenter;

import com.zenvafen.helper.languageselection.LanguageSelectionSettings;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the languages for one side of the pair (0 the source, 1 the target) and stores the one
 * picked. Detection ("auto") is offered for the source outside voice-to-voice; voice-to-voice
 * offers only languages that can be spoken. Picking the other side's language swaps the pair.
 */
public class LanguageSelectionPresenter {

    public interface LanguageSelectionView {
        void showLanguages(List<ExtendedLocale> languages, ExtendedLocale selected);

        void showComebackTooltip();

        void close();
    }

    /** The tip is shown the first times the screen opens. */
    static final int COMEBACK_TOOLTIP_TIMES = 3;

    private final LanguageHelper languageHelper;
    private final LanguageHistory languageHistory;
    private final LanguageSelectionSettings settings;

    private LanguageSelectionView view;
    private int which;
    private boolean isV2V;

    public LanguageSelectionPresenter(LanguageHelper languageHelper, LanguageHistory languageHistory, LanguageSelectionSettings settings) {
        this.languageHelper = languageHelper;
        this.languageHistory = languageHistory;
        this.settings = settings;
    }

    /** showRecent puts the recently used languages first. */
    public void attachView(LanguageSelectionView view, int which, boolean isV2V, boolean showRecent) {
        this.view = view;
        this.which = which;
        this.isV2V = isV2V;

        List<ExtendedLocale> languages = new ArrayList<>();
        if (offersAuto()) languages.add(languageHelper.getAutoExtendedLocale());
        if (showRecent) addOffered(languages, languageHistory.getRecentLanguages(isV2V).blockingGet());
        addOffered(languages, languageHelper.getExtendedLocales());
        view.showLanguages(languages, which == 0 ? first() : second());

        int tooltipShown = settings.getLanguageSelectorComebackTooltip();
        if (tooltipShown >= 0 && tooltipShown < COMEBACK_TOOLTIP_TIMES) {
            view.showComebackTooltip();
            settings.incLanguageSelectorComebackTooltip();
        }
    }

    public void detachView() {
        view = null;
    }

    private boolean offersAuto() {
        return which == 0 && !isV2V;
    }

    private void addOffered(List<ExtendedLocale> languages, List<ExtendedLocale> candidates) {
        for (ExtendedLocale locale : candidates) {
            if (locale == null || languages.contains(locale)) continue;
            if (locale.isAuto() ? offersAuto() : !isV2V || languageHelper.isTTSLanguage(locale.getLanguageCode())) {
                languages.add(locale);
            }
        }
    }

    private ExtendedLocale first() {
        return languageHistory.getFirstExtendedLocale(isV2V, languageHelper.getFirstDefaultLanguage());
    }

    private ExtendedLocale second() {
        return languageHistory.getSecondExtendedLocale(isV2V, languageHelper.getSecondDefaultLanguage());
    }

    public void onLanguageSelected(ExtendedLocale locale) {
        ExtendedLocale current = which == 0 ? first() : second();
        ExtendedLocale other = which == 0 ? second() : first();
        if (locale.equals(other) && !current.isAuto()) {
            languageHistory.swapLanguage(isV2V, languageHelper.getFirstDefaultLanguage(), languageHelper.getSecondDefaultLanguage());
        } else if (which == 0) {
            languageHistory.saveFirstLanguage(locale, isV2V);
        } else {
            languageHistory.saveSecondLanguage(locale, isV2V);
        }
        languageHistory.commitActiveLanguages(isV2V).blockingAwait();
        if (view != null) view.close();
    }

    /** Going back keeps the pair; the user has found the way back, so the tip is not shown again. */
    public void onBackPressed() {
        settings.disableBackButtonTooltip();
    }
}
