/*
 * Builds an AppConfigManager on each get() by pulling an ApplicationPreferenceHelper from its
 * provider and passing it to ApplicationModule.provideAppConfigManager. A null result is rejected.
 * create wraps the module and provider, and the static proxy calls the module method directly
 * without the null check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.config.AppConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppConfigManagerFactory implements Factory<AppConfigManager> {
  private final ApplicationModule module;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  public ApplicationModule_ProvideAppConfigManagerFactory(ApplicationModule module, Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider) {
    this.module = module;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
  }

  @Override
  public AppConfigManager get() {
    // The provider is queried first; if the module returns null, Preconditions.checkNotNull throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAppConfigManager(applicationPreferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfigManager> create(ApplicationModule module, Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider) {
    return new ApplicationModule_ProvideAppConfigManagerFactory(module, applicationPreferenceHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideAppConfigManager(ApplicationPreferenceHelper)}. */
  public static AppConfigManager proxyProvideAppConfigManager(ApplicationModule instance, ApplicationPreferenceHelper applicationPreferenceHelper) {
    // No null check here, unlike get().
    return instance.provideAppConfigManager(applicationPreferenceHelper);
  }
}
