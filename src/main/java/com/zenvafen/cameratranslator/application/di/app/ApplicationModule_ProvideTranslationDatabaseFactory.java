/*
 * Supplies a TranslationDatabaseManagerHelper that ApplicationModule builds from an
 * ApplicationPreferenceHelper drawn from its provider. get() is the only path to the module here,
 * since this factory has no static proxy, and create() merely calls the constructor.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslationDatabaseFactory implements Factory<TranslationDatabaseManagerHelper> {
  private final ApplicationModule module;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  public ApplicationModule_ProvideTranslationDatabaseFactory(ApplicationModule module,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider) {
    this.module = module;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
  }

  @Override
  public TranslationDatabaseManagerHelper get() {
    // The preference helper is fetched on every call and the module is asked again, since this
    // factory stores no instance. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTranslationDatabase(applicationPreferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationDatabaseManagerHelper> create(ApplicationModule module,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider) {
    return new ApplicationModule_ProvideTranslationDatabaseFactory(module, applicationPreferenceHelperProvider);
  }
}
