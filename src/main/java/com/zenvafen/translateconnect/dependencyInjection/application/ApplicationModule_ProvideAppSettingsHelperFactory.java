/*
 * Supplies IAppSettingsHelper values to a Dagger graph. get() asks
 * ApplicationModule.provideAppSettingsHelper for a value on every call and fails on null, while
 * the static proxy calls the same method with no null check.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.settings.IAppSettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppSettingsHelperFactory implements Factory<IAppSettingsHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppSettingsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAppSettingsHelper get() {
    // Nothing is stored here. Whether dependents share one helper depends on the module method or
    // on a provider that wraps this factory.
    return Preconditions.checkNotNull(
        module.provideAppSettingsHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppSettingsHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppSettingsHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAppSettingsHelper()} */
  public static IAppSettingsHelper proxyProvideAppSettingsHelper(ApplicationModule instance) {
    return instance.provideAppSettingsHelper();
  }
}
