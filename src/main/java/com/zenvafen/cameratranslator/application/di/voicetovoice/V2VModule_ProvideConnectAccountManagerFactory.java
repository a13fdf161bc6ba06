/*
 * Supplies ConnectAccountManager to the Dagger graph through
 * V2VModule.provideConnectAccountManager, which reads it from the ConnectDIManager's application
 * component. get obtains the ConnectDIManager from its provider first, so if that provider creates
 * the manager, building the account manager triggers it.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideConnectAccountManagerFactory implements Factory<ConnectAccountManager> {
  private final V2VModule module;

  /**
   * Resolved on every get, not at construction.
   */
  private final Provider<ConnectDIManager> connectDIManagerProvider;

  public V2VModule_ProvideConnectAccountManagerFactory(V2VModule module,
      Provider<ConnectDIManager> connectDIManagerProvider) {
    this.module = module;
    this.connectDIManagerProvider = connectDIManagerProvider;
  }

  @Override
  public ConnectAccountManager get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectAccountManager(connectDIManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectAccountManager> create(V2VModule module,
      Provider<ConnectDIManager> connectDIManagerProvider) {
    return new V2VModule_ProvideConnectAccountManagerFactory(module, connectDIManagerProvider);
  }

  /** Proxies {@link V2VModule#provideConnectAccountManager(ConnectDIManager)}. */
  public static ConnectAccountManager proxyProvideConnectAccountManager(V2VModule instance,
      ConnectDIManager connectDIManager) {
    // Returns the module's result directly, without the null check in get.
    return instance.provideConnectAccountManager(connectDIManager);
  }
}
