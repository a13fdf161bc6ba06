/*
 * Wraps ApplicationModule.provideConnectAccountManager as a Dagger Factory so the graph can get a
 * ConnectAccountManager on demand. The factory depends only on the module instance it was built
 * with.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideConnectAccountManagerFactory implements Factory<ConnectAccountManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConnectAccountManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ConnectAccountManager get() {
    // The module method is called on every request, and nothing is cached in this class.
    return Preconditions.checkNotNull(
        module.provideConnectAccountManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectAccountManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideConnectAccountManagerFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideConnectAccountManager()} */
  public static ConnectAccountManager proxyProvideConnectAccountManager(ApplicationModule instance) {
    // This static entry skips the null check and is for callers that already hold a module
    // instance.
    return instance.provideConnectAccountManager();
  }
}
