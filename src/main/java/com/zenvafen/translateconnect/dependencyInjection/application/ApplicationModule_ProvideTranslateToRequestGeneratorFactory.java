/*
 * Gives the Dagger graph a TranslateToRequestGenerator by calling
 * ApplicationModule.provideTranslateToRequestGenerator, which takes no dependencies, on each
 * get().
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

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
    // A null generator throws NullPointerException here with the message below instead of reaching
    // a dependent.
    return Preconditions.checkNotNull(
        module.provideTranslateToRequestGenerator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static creator matches the constructor, and the module reference is the only state.
   */
  public static Factory<TranslateToRequestGenerator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTranslateToRequestGeneratorFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToRequestGenerator()} */
  public static TranslateToRequestGenerator proxyProvideTranslateToRequestGenerator(ApplicationModule instance) {
    // Returns the module's value without the null check.
    return instance.provideTranslateToRequestGenerator();
  }
}
