/*
 * Supplies a VoiceLanguageProvider that ApplicationModule builds from a LanguageHelper taken from
 * its provider. get() rejects a null result, while the static proxy takes the helper directly and
 * returns the module's result unchecked.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideVoiceLanguageProviderFactory implements Factory<VoiceLanguageProvider> {
  private final ApplicationModule module;

  private final Provider<LanguageHelper> languageHelperProvider;

  public ApplicationModule_ProvideVoiceLanguageProviderFactory(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider) {
    this.module = module;
    this.languageHelperProvider = languageHelperProvider;
  }

  @Override
  public VoiceLanguageProvider get() {
    // The LanguageHelper is fetched again on every call and the module is asked again, because
    // this factory stores nothing. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVoiceLanguageProvider(languageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; nothing is fetched until get() runs.
   */
  public static Factory<VoiceLanguageProvider> create(ApplicationModule module,
      Provider<LanguageHelper> languageHelperProvider) {
    return new ApplicationModule_ProvideVoiceLanguageProviderFactory(module, languageHelperProvider);
  }

  public static VoiceLanguageProvider proxyProvideVoiceLanguageProvider(ApplicationModule instance,
      LanguageHelper languageHelper) {
    return instance.provideVoiceLanguageProvider(languageHelper);
  }
}
