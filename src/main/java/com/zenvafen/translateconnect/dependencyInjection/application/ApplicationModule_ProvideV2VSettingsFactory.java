/*
 * Exposes V2VSettings to the Dagger graph through ApplicationModule.provideV2VSettings, which is
 * called on every get() and checked for null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideV2VSettingsFactory implements Factory<V2VSettings> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideV2VSettingsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public V2VSettings get() {
    // Nothing is cached here, and a null from the module raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideV2VSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as calling the constructor.
   */
  public static Factory<V2VSettings> create(ApplicationModule module) {
    return new ApplicationModule_ProvideV2VSettingsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideV2VSettings()} */
  public static V2VSettings proxyProvideV2VSettings(ApplicationModule instance) {
    // Returns the module's value directly, without the null check.
    return instance.provideV2VSettings();
  }
}
