/*
 * Sets the two @Inject fields of HistoryRecordFragment from Dagger providers. injectMembers
 * fetches a LanguageHelper and then a TranslationDatabaseManagerHelper and assigns each one
 * straight to the fragment's field. Direct assignment needs those fields to be non-private and in
 * the same package.
 */
package com.zenvafen.cameratranslator.history;

import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryRecordFragment_MembersInjector implements MembersInjector<HistoryRecordFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  public HistoryRecordFragment_MembersInjector(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
  }

  /**
   * Static factory that takes the same two providers as the constructor.
   */
  public static MembersInjector<HistoryRecordFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider) {
    return new HistoryRecordFragment_MembersInjector(languageHelperProvider, translationDatabaseManagerHelperProvider);
  }

  @Override
  public void injectMembers(HistoryRecordFragment instance) {
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
  }

  public static void injectLanguageHelper(HistoryRecordFragment instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslationDatabaseManagerHelper(HistoryRecordFragment instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }
}
