/*
 * Supplies LanguageHelper instances to the Dagger graph through
 * ApplicationModule.provideLanguageHelper, which get() calls on every request before checking the
 * result for null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLanguageHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LanguageHelper get() {
    return Preconditions.checkNotNull(
        module.provideLanguageHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static creator has the same effect as the constructor.
   */
  public static Factory<LanguageHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideLanguageHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideLanguageHelper()} */
  public static LanguageHelper proxyProvideLanguageHelper(ApplicationModule instance) {
    // Calls the module directly, so a null result passes through unchecked.
    return instance.provideLanguageHelper();
  }
}
