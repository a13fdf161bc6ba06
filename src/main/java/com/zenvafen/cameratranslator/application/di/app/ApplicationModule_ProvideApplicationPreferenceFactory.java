/*
 * Supplies an ApplicationPreferenceHelper to the Dagger graph. It resolves a LanguageHelper from
 * its provider and hands it to ApplicationModule.provideApplicationPreference. The graph builds
 * the factory through create() and calls get() whenever the helper is needed.
 * proxyProvideApplicationPreference makes the same module call with a helper the caller passes in.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationPreferenceFactory implements Factory<ApplicationPreferenceHelper> {
  private final ApplicationModule module;

  /**
   * Kept as a Provider so the LanguageHelper is resolved only when get() runs, not when this
   * factory is built.
   */
  private final Provider<LanguageHelper> languageHelperProvider;

  public ApplicationModule_ProvideApplicationPreferenceFactory(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public ApplicationPreferenceHelper get() {
    // The factory stores no result, so each call fetches a LanguageHelper and calls the module
    // again. If the module returns null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideApplicationPreference(languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationPreferenceHelper> create(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvideApplicationPreferenceFactory(module, languageHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideApplicationPreference(LanguageHelper)}. */
  public static ApplicationPreferenceHelper proxyProvideApplicationPreference(
      ApplicationModule instance, LanguageHelper languageHelper) {
    // Calls the module directly with the caller's helper and skips the null check that get()
    // applies.
    return instance.provideApplicationPreference(languageHelper);
  }
}
