/*
 * Supplies a TextToSpeechService that ApplicationModule builds from a LanguageHelper and a
 * MicrosoftTranslatorServiceV3, each taken from its own provider. get() fetches both dependencies
 * and rejects a null result. create() wraps the providers in a new factory, and
 * proxyProvideTextToSpeechService calls the module directly, with no null check, for callers that
 * already hold both objects.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;
import com.zenvafen.helper.tts.TextToSpeechService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link TextToSpeechService}.
 */
public final class ApplicationModule_ProvideTextToSpeechServiceFactory implements Factory<TextToSpeechService> {
  private final ApplicationModule module;

  private final Provider<LanguageHelper> languageHelperProvider;

  /**
   * Fetched only inside get(), after the LanguageHelper, so neither dependency is requested until
   * a service is actually needed.
   */
  private final Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider;

  public ApplicationModule_ProvideTextToSpeechServiceFactory(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
    this.microsoftTranslatorServiceV3Provider = microsoftTranslatorServiceV3Provider;
  }

  @Override
  public TextToSpeechService get() {
    // This factory keeps no instance, so each get() fetches both dependencies and calls the module
    // anew. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTextToSpeechService(languageHelperProvider.get(), microsoftTranslatorServiceV3Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextToSpeechService> create(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<MicrosoftTranslatorServiceV3> microsoftTranslatorServiceV3Provider) {
    return new ApplicationModule_ProvideTextToSpeechServiceFactory(module, languageHelperProvider, microsoftTranslatorServiceV3Provider);
  }

  public static TextToSpeechService proxyProvideTextToSpeechService(ApplicationModule instance,
      LanguageHelper languageHelper,
      MicrosoftTranslatorServiceV3 microsoftTranslatorServiceV3) {
    return instance.provideTextToSpeechService(languageHelper, microsoftTranslatorServiceV3);
  }
}
