/*
 * Produces the LanguageSelectionSettings used by the language selection code by passing a resolved
 * ApplicationPreferenceHelper to ApplicationModule.provideLanguageSelectionSettings.
 * ApplicationPreferenceHelper has its own factory in this package, which needs a LanguageHelper.
 * The static proxy accepts the preference helper directly.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.languageselection.LanguageSelectionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageSelectionSettingsFactory implements Factory<LanguageSelectionSettings> {
  private final ApplicationModule module;

  /**
   * Called appSettings but carries the ApplicationPreferenceHelper, which is resolved on every
   * get().
   */
  private final Provider<ApplicationPreferenceHelper> appSettingsProvider;

  public ApplicationModule_ProvideLanguageSelectionSettingsFactory(ApplicationModule module,
      Provider<ApplicationPreferenceHelper> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public LanguageSelectionSettings get() {
    // If the module returns null, this throws NullPointerException with this message; no settings
    // object is kept between calls.
    return Preconditions.checkNotNull(module.provideLanguageSelectionSettings(appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageSelectionSettings> create(ApplicationModule module,
      Provider<ApplicationPreferenceHelper> appSettingsProvider) {
    return new ApplicationModule_ProvideLanguageSelectionSettingsFactory(module, appSettingsProvider);
  }

  /** Proxies {@link ApplicationModule#provideLanguageSelectionSettings(ApplicationPreferenceHelper)}. */
  public static LanguageSelectionSettings proxyProvideLanguageSelectionSettings(
      ApplicationModule instance, ApplicationPreferenceHelper appSettings) {
    // The same module call without the null check.
    return instance.provideLanguageSelectionSettings(appSettings);
  }
}
