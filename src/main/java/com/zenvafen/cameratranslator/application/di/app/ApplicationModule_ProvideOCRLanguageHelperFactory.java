/*
 * Builds an OCRLanguageHelper by calling ApplicationModule.provideOCRLanguageHelper with a Context
 * and a LanguageHelper. Both are resolved through providers when get() runs. Its parameter order
 * puts Context first, the reverse of the language history factory, so each is wired in its own
 * constructor order.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOCRLanguageHelperFactory implements Factory<OCRLanguageHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * The same LanguageHelper type the history, preference and presenter factories take, resolved
   * here on each get().
   */
  private final Provider<LanguageHelper> languageHelperProvider;

  public ApplicationModule_ProvideOCRLanguageHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public OCRLanguageHelper get() {
    // Left-to-right evaluation resolves the Context before the LanguageHelper. A null result from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOCRLanguageHelper(contextProvider.get(), languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OCRLanguageHelper> create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvideOCRLanguageHelperFactory(module, contextProvider, languageHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideOCRLanguageHelper(Context, LanguageHelper)}. */
  public static OCRLanguageHelper proxyProvideOCRLanguageHelper(ApplicationModule instance,
      Context context, LanguageHelper languageHelper) {
    // Calls the module directly with both values and skips the null check.
    return instance.provideOCRLanguageHelper(context, languageHelper);
  }
}
