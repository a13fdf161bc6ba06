/*
 * Creates a text-to-speech service from a TtsModule, a Context and a LanguageHelper. The factory
 * reads stored providers on each get(), while the static proxy takes values the caller supplies.
 */
package com.zenvafen.translateconnect.dependencyInjection.textToSpeech;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.tts.TextToSpeechService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TtsModule_ProvideTextToSpeechServiceFactory implements Factory<TextToSpeechService> {
  private final TtsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public TtsModule_ProvideTextToSpeechServiceFactory(TtsModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public TextToSpeechService get() {
    // Both providers are read on every get(), and the module makes a new service each time, so
    // repeated calls never return a shared instance. Null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTextToSpeechService(contextProvider.get(), languageHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextToSpeechService> create(TtsModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new TtsModule_ProvideTextToSpeechServiceFactory(module, contextProvider, languageHelperProvider);
  }

  /** Proxies {@link TtsModule#provideTextToSpeechService(Context, LanguageHelper)} */
  public static TextToSpeechService proxyProvideTextToSpeechService(TtsModule instance, Context context, LanguageHelper languageHelper) {
    // The chat injection takes this path, so no null check is applied there.
    return instance.provideTextToSpeechService(context, languageHelper);
  }
}
