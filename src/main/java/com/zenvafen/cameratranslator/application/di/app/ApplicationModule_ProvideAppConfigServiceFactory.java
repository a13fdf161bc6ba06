/*
 * Creates an AppConfigService by calling ApplicationModule.provideAppConfigService on every get(),
 * failing with a NullPointerException if the module returns null. The static proxy makes the same
 * call without that check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.config.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppConfigServiceFactory implements Factory<AppConfigService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppConfigServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppConfigService get() {
    // Each get() runs the module method again, so each call yields a new AppConfigServiceImpl.
    return Preconditions.checkNotNull(module.provideAppConfigService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppConfigServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAppConfigService()}. */
  public static AppConfigService proxyProvideAppConfigService(ApplicationModule instance) {
    return instance.provideAppConfigService();
  }
}
