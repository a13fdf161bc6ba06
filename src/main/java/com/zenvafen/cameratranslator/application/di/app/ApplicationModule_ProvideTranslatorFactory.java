/*
 * Supplies the Translator that ApplicationModule assembles from a Context, a LanguageHelper and
 * four translation service objects, each read from its own provider. get() is the path the
 * dependency graph uses: it draws all six inputs and rejects a null result. create() builds the
 * factory from the six providers. proxyProvideTranslator calls the module directly for a caller
 * that already holds the six objects, skipping both the providers and the null check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.translate.google.GoogleTranslateService;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.translate.naver.NaverTranslateService;
import com.zenvafen.talkaoapi.PriridexApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Translator, which depends on a Context, a LanguageHelper and four translation
 * backends: Microsoft, Google, Naver and the Priridex client.
 */
public final class ApplicationModule_ProvideTranslatorFactory implements Factory<Translator> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider;

  private final Provider<GoogleTranslateService> googleTranslateServiceProvider;

  private final Provider<NaverTranslateService> naverTranslateServiceProvider;

  /**
   * Like the other five providers, this one is read only when get() runs, not when the factory is
   * created.
   */
  private final Provider<PriridexApiClient> priridexApiClientProvider;

  public ApplicationModule_ProvideTranslatorFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<PriridexApiClient> priridexApiClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceProvider = microsoftTranslatorServiceProvider;
    this.googleTranslateServiceProvider = googleTranslateServiceProvider;
    this.naverTranslateServiceProvider = naverTranslateServiceProvider;
    this.priridexApiClientProvider = priridexApiClientProvider;
  }

  @Override
  public Translator get() {
    // Java evaluates the six provider calls left to right, so the Context, LanguageHelper,
    // Microsoft, Google, Naver and Priridex objects are fetched in that order before
    // provideTranslator runs. If any provider throws, the later ones are not called and the module
    // is never reached. A null Translator throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTranslator(contextProvider.get(), languageHelperProvider.get(), microsoftTranslatorServiceProvider.get(), googleTranslateServiceProvider.get(), naverTranslateServiceProvider.get(), priridexApiClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Translator> create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceProvider,
      Provider<GoogleTranslateService> googleTranslateServiceProvider,
      Provider<NaverTranslateService> naverTranslateServiceProvider,
      Provider<PriridexApiClient> priridexApiClientProvider) {
    // Providers are passed by position, so any change to the constructor's parameter list must
    // keep this call in the same order.
    return new ApplicationModule_ProvideTranslatorFactory(module, contextProvider, languageHelperProvider, microsoftTranslatorServiceProvider, googleTranslateServiceProvider, naverTranslateServiceProvider, priridexApiClientProvider);
  }

  public static Translator proxyProvideTranslator(ApplicationModule instance, Context context,
      LanguageHelper languageHelper, MicrosoftTranslatorServiceV3 microsoftTranslatorService,
      GoogleTranslateService googleTranslateService, NaverTranslateService naverTranslateService,
      PriridexApiClient priridexApiClient) {
    // Unlike get(), this returns the module's result without a null check.
    return instance.provideTranslator(context, languageHelper, microsoftTranslatorService, googleTranslateService, naverTranslateService, priridexApiClient);
  }
}
