package com.zenvafen.translateconnect.app.views.chooseLanguage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import java.util.List;

/**
 * The language I speak in Translate Connect (the first language of the voice-to-voice pair): the
 * languages offered, and the one chosen, which the screens follow through getResult.
 */
public class ChooseLanguageVM extends ViewModel {

    private final LanguageHistory languageHistory;
    private final LanguageHelper languageHelper;
    private final MutableLiveData<ExtendedLocale> result = new MutableLiveData<>();

    public ChooseLanguageVM(LanguageHistory languageHistory, LanguageHelper languageHelper) {
        this.languageHistory = languageHistory;
        this.languageHelper = languageHelper;
    }

    public List<ExtendedLocale> getLanguages() {
        return languageHelper.getExtendedLocales();
    }

    public ExtendedLocale getLanguage(String languageCode) {
        return languageHelper.getExtendedLocale(languageCode);
    }

    public void selectLanguage(ExtendedLocale language) {
        languageHistory.saveFirstLanguage(language, true);
        result.setValue(language);
    }

    public LiveData<ExtendedLocale> getResult() {
        return result;
    }
}
