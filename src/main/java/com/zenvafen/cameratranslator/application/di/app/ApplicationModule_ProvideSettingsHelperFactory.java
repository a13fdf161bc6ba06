/*
 * Exposes ApplicationModule's argument-free provideSettingsHelper as a Factory of the
 * IAppSettingsHelper interface, so dependents receive whatever implementation the module returns.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.settings.IAppSettingsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSettingsHelperFactory implements Factory<IAppSettingsHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSettingsHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public IAppSettingsHelper get() {
    // A null from the module throws NullPointerException with this message. The factory itself
    // stores nothing between calls.
    return Preconditions.checkNotNull(
        module.provideSettingsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAppSettingsHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvideSettingsHelperFactory(module);
  }

  /**
   * Bypasses the null check.
   */
  public static IAppSettingsHelper proxyProvideSettingsHelper(ApplicationModule instance) {
    return instance.provideSettingsHelper();
  }
}
