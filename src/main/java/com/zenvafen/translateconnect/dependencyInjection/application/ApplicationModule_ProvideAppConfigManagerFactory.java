/*
 * Supplies AppConfigManager values to a Dagger object graph by passing each request to
 * ApplicationModule.provideAppConfigManager and refusing a null result. The class keeps no
 * instance of its own, so every get() calls the module method again.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppConfigManagerFactory implements Factory<AppConfigManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppConfigManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppConfigManager get() {
    // If the module returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppConfigManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppConfigManagerFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAppConfigManager()} */
  public static AppConfigManager proxyProvideAppConfigManager(ApplicationModule instance) {
    return instance.provideAppConfigManager();
  }
}
