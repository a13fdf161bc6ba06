/*
 * Supplies TranslateToAccountManager values to the Dagger graph by forwarding get() to
 * ApplicationModule.provideTranslateToAccountManager and rejecting null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTranslateToAccountManagerFactory implements Factory<TranslateToAccountManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTranslateToAccountManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public TranslateToAccountManager get() {
    // Nothing is cached here. Whether dependents share one account manager depends on the module
    // method or on any wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideTranslateToAccountManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as the constructor.
   */
  public static Factory<TranslateToAccountManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTranslateToAccountManagerFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToAccountManager()} */
  public static TranslateToAccountManager proxyProvideTranslateToAccountManager(ApplicationModule instance) {
    // Calls the module without the null check.
    return instance.provideTranslateToAccountManager();
  }
}
