/*
 * Obtains a TranslateToService from a ConnectDIManager through
 * V2VModule.provideTranslateToService. get() asks the ConnectDIManager provider each time and then
 * the module, rejecting null.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideTranslateToServiceFactory
    implements Factory<TranslateToService> {
  private final V2VModule module;

  private final Provider<ConnectDIManager> connectDIManagerProvider;

  public V2VModule_ProvideTranslateToServiceFactory(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    this.module = module;
    this.connectDIManagerProvider = connectDIManagerProvider;
  }

  @Override
  public TranslateToService get() {
    // If the provider passed in is a V2VModule_ProvideConnectDIManagerFactory used directly, each
    // call here also triggers its eighteen lookups and a fresh provideConnectDIManager call,
    // because neither class caches.
    return Preconditions.checkNotNull(
        module.provideTranslateToService(connectDIManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToService> create(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    return new V2VModule_ProvideTranslateToServiceFactory(module, connectDIManagerProvider);
  }

  /** Proxies {@link V2VModule#provideTranslateToService(ConnectDIManager)} */
  public static TranslateToService proxyProvideTranslateToService(
      V2VModule instance, ConnectDIManager connectDIManager) {
    // The caller supplies the ConnectDIManager, so no provider is touched and a null result is
    // returned as is.
    return instance.provideTranslateToService(connectDIManager);
  }
}
