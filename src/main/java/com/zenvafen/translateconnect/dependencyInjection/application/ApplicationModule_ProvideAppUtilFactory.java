/*
 * Hands out AppUtil values by calling ApplicationModule.provideAppUtil each time get() runs, and
 * checks that the result is not null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.utils.AppUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppUtilFactory implements Factory<AppUtil> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppUtilFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppUtil get() {
    // A null return raises NullPointerException with the message below, so null never reaches
    // dependents.
    return Preconditions.checkNotNull(
        module.provideAppUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUtil> create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppUtilFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideAppUtil()} */
  public static AppUtil proxyProvideAppUtil(ApplicationModule instance) {
    // Unlike get(), this path returns whatever the module gives, including null.
    return instance.provideAppUtil();
  }
}
