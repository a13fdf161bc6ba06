/*
 * Fills FavouritesFragment's two injected fields. The constructor, or create, stores a
 * LanguageHelper provider and a TranslationDatabaseManagerHelper provider. injectMembers takes one
 * value from each provider, language helper first, and assigns it to the matching field. The
 * static inject methods assign a given value directly, so a single field can be set without
 * providers.
 */
package com.zenvafen.cameratranslator.history;

import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  public FavouritesFragment_MembersInjector(Provider<LanguageHelper> languageHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider) {
    this.languageHelperProvider = languageHelperProvider;
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<LanguageHelper> languageHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider) {
    return new FavouritesFragment_MembersInjector(languageHelperProvider, translationDatabaseManagerHelperProvider);
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    // get is called on both providers for each injection, so whether instances are shared depends
    // on how the providers are scoped.
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
  }

  public static void injectLanguageHelper(FavouritesFragment instance,
      LanguageHelper languageHelper) {
    // Writes the package-visible field directly, which is why this class sits in
    // FavouritesFragment's package.
    instance.languageHelper = languageHelper;
  }

  public static void injectTranslationDatabaseManagerHelper(FavouritesFragment instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }
}
