/*
 * Builds a ChooseLanguageVM from the injected language history and helper, whatever class is
 * requested. The ViewModelProvider that calls it keeps the instance, so create runs once per
 * owner.
 */
package com.zenvafen.translateconnect.app.views.chooseLanguage;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import javax.inject.Inject;

/**
 * Makes ChooseLanguageVM from the Connect graph.
 */
public class ChooseLanguageVMFactory implements ViewModelProvider.Factory {

    private final LanguageHistory languageHistory;
    private final LanguageHelper languageHelper;

    @Inject
    public ChooseLanguageVMFactory(LanguageHistory languageHistory, LanguageHelper languageHelper) {
        this.languageHistory = languageHistory;
        this.languageHelper = languageHelper;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // There is no class check: any requested type gets a ChooseLanguageVM.
        return (T) new ChooseLanguageVM(languageHistory, languageHelper);
    }
}
