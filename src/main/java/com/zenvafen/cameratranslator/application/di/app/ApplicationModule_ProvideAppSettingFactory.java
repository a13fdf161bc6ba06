/*
 * Builds AppSettings on each get() from a Context and a LanguageHelper taken from their providers
 * and handed to ApplicationModule.provideAppSetting. A null result is turned into a
 * NullPointerException. The static proxy takes both arguments directly and skips the null check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppSettingFactory implements Factory<AppSettings> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  public ApplicationModule_ProvideAppSettingFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public AppSettings get() {
    // The context provider is asked before the language helper, as Java evaluates arguments left
    // to right; a failure in either stops the call before the module runs.
    return Preconditions.checkNotNull(module.provideAppSetting(contextProvider.get(), languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppSettings> create(ApplicationModule module, Provider<Context> contextProvider, Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvideAppSettingFactory(module, contextProvider, languageHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideAppSetting(Context, LanguageHelper)}. */
  public static AppSettings proxyProvideAppSetting(ApplicationModule instance, Context context, LanguageHelper languageHelper) {
    return instance.provideAppSetting(context, languageHelper);
  }
}
