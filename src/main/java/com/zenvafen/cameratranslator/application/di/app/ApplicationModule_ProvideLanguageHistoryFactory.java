/*
 * Builds a LanguageHistory via ApplicationModule.provideLanguageHistory from a LanguageHelper and
 * a Context, both resolved from providers when get() runs. LanguageHistory is one of the inputs of
 * the language selection presenter factory in this package. The static proxy takes both values
 * directly.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageHistoryFactory implements Factory<LanguageHistory> {
  private final ApplicationModule module;

  /**
   * Resolved per get(); the helper is also an input to the preference and OCR factories.
   */
  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLanguageHistoryFactory(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHistory get() {
    // Java evaluates arguments left to right, so the LanguageHelper is resolved before the
    // Context. A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLanguageHistory(languageHelperProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageHistory> create(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageHistoryFactory(module, languageHelperProvider, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideLanguageHistory(LanguageHelper, Context)}. */
  public static LanguageHistory proxyProvideLanguageHistory(ApplicationModule instance,
      LanguageHelper languageHelper, Context context) {
    // Skips the providers and the null check; the caller supplies both values.
    return instance.provideLanguageHistory(languageHelper, context);
  }
}
