/*
 * Produces ConnectPremiumLauncherFactories for the Dagger graph by forwarding to
 * ApplicationModule.provideConnectPremiumLauncherFactories. Both get() and the static proxy end in
 * that module call, and only get() turns a null result into a NullPointerException.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConnectPremiumLauncherFactoriesFactory implements Factory<ConnectPremiumLauncherFactories> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConnectPremiumLauncherFactoriesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConnectPremiumLauncherFactories get() {
    // No result is kept, so each get() reaches the module method again.
    return Preconditions.checkNotNull(
        module.provideConnectPremiumLauncherFactories(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This has the same effect as the constructor: the module reference is stored and used on each
   * later get().
   */
  public static Factory<ConnectPremiumLauncherFactories> create(ApplicationModule module) {
    return new ApplicationModule_ProvideConnectPremiumLauncherFactoriesFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideConnectPremiumLauncherFactories()} */
  public static ConnectPremiumLauncherFactories proxyProvideConnectPremiumLauncherFactories(ApplicationModule instance) {
    return instance.provideConnectPremiumLauncherFactories();
  }
}
