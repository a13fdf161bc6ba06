package com.zenvafen.helper.languageselection;

import com.zenvafen.helper.languageselection.presenter.LanguageSelectionPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;

/** Implemented by the Application: hands the language screen its presenter. */
public interface LanguageSelectionInjector {

    void inject(LanguageSelectionActivity languageSelectionActivity);

    LanguageSelectionPresenter getLanguageSelectionPresenter();
}
