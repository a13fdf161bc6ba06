/*
 * Builds the synonyms helper from five inputs: translator, language helper, WordsAPI helper,
 * Priridex helper and Priridex client. Each is held as a provider and resolved only when get()
 * runs. The module method forwards them to SynonymsHelperImpl in the same order. The constructor
 * and create accept identical providers, and the proxy takes resolved values for callers that
 * already hold them.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.helper.synonyms.SynonymsHelper;
import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.wordsapi.WordsAPIHelper;
import com.zenvafen.talkaoapi.PriridexApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideSynonymsHelperFactory implements Factory<SynonymsHelper> {
  private final HomeModule module;

  /**
   * Each dependency is held as a Provider, so constructing this factory resolves nothing. The
   * first resolution happens inside get().
   */
  private final Provider<Translator> translatorProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<WordsAPIHelper> wordsAPIHelperProvider;

  private final Provider<PriridexAPIHelper> priridexAPIHelperProvider;

  private final Provider<PriridexApiClient> priridexApiClientProvider;

  public HomeModule_ProvideSynonymsHelperFactory(HomeModule module,
      Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<WordsAPIHelper> wordsAPIHelperProvider,
      Provider<PriridexAPIHelper> priridexAPIHelperProvider,
      Provider<PriridexApiClient> priridexApiClientProvider) {
    this.module = module;
    this.translatorProvider = translatorProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.wordsAPIHelperProvider = wordsAPIHelperProvider;
    this.priridexAPIHelperProvider = priridexAPIHelperProvider;
    this.priridexApiClientProvider = priridexApiClientProvider;
  }

  /**
   * Nothing is cached here. Two calls yield two distinct helpers and resolve all five providers
   * twice.
   */
  @Override
  public SynonymsHelper get() {
    // Arguments resolve in constructor order: translator, language helper, WordsAPI, Priridex
    // helper, Priridex client. An exception from any provider stops construction. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSynonymsHelper(translatorProvider.get(), languageHelperProvider.get(), wordsAPIHelperProvider.get(), priridexAPIHelperProvider.get(), priridexApiClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SynonymsHelper> create(HomeModule module,
      Provider<Translator> translatorProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<WordsAPIHelper> wordsAPIHelperProvider,
      Provider<PriridexAPIHelper> priridexAPIHelperProvider,
      Provider<PriridexApiClient> priridexApiClientProvider) {
    return new HomeModule_ProvideSynonymsHelperFactory(module, translatorProvider, languageHelperProvider, wordsAPIHelperProvider, priridexAPIHelperProvider, priridexApiClientProvider);
  }

  /**
   * Arguments must follow the module method's order. No null check is applied to the result.
   */
  public static SynonymsHelper proxyProvideSynonymsHelper(HomeModule instance,
      Translator translator, LanguageHelper languageHelper, WordsAPIHelper wordsAPIHelper,
      PriridexAPIHelper priridexAPIHelper, PriridexApiClient priridexApiClient) {
    return instance.provideSynonymsHelper(translator, languageHelper, wordsAPIHelper, priridexAPIHelper, priridexApiClient);
  }
}
