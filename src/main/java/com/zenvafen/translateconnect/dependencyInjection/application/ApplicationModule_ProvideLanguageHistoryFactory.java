/*
 * Connects ApplicationModule.provideLanguageHistory to the Dagger graph as a
 * Factory<LanguageHistory>. get() calls the module on each request and rejects null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.translate.LanguageHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLanguageHistoryFactory implements Factory<LanguageHistory> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLanguageHistoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public LanguageHistory get() {
    // This class stores no result, so repeated calls to get() repeat the module call, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLanguageHistory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageHistory> create(ApplicationModule module) {
    return new ApplicationModule_ProvideLanguageHistoryFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideLanguageHistory()} */
  public static LanguageHistory proxyProvideLanguageHistory(ApplicationModule instance) {
    // Skips the null check that get() performs.
    return instance.provideLanguageHistory();
  }
}
