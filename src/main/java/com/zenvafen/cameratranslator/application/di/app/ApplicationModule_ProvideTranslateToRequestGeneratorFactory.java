/*
 * Exposes ApplicationModule's argument-free provideTranslateToRequestGenerator as a Factory of
 * TranslateToRequestGenerator, with a null-checked get() and an unchecked static shortcut.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTranslateToRequestGeneratorFactory implements Factory<TranslateToRequestGenerator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTranslateToRequestGeneratorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TranslateToRequestGenerator get() {
    // Each call reaches the module again because nothing is stored here. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTranslateToRequestGenerator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToRequestGenerator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTranslateToRequestGeneratorFactory(module);
  }

  /**
   * Returns the module's result as is, null included.
   */
  public static TranslateToRequestGenerator proxyProvideTranslateToRequestGenerator(
      ApplicationModule instance) {
    return instance.provideTranslateToRequestGenerator();
  }
}
