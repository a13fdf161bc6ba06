/*
 * Supplies a TranslateToWebService built by V2VModule.provideTranslateToWebService from a
 * ConnectDIManager. V2VModule_ProvideUserMetadataRepositoryFactory in this package accepts this
 * type through one of its providers.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideTranslateToWebServiceFactory
    implements Factory<TranslateToWebService> {
  private final V2VModule module;

  private final Provider<ConnectDIManager> connectDIManagerProvider;

  public V2VModule_ProvideTranslateToWebServiceFactory(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    this.module = module;
    this.connectDIManagerProvider = connectDIManagerProvider;
  }

  @Override
  public TranslateToWebService get() {
    // A new provider lookup and module call happen on each get(). If the ConnectDIManager provider
    // builds a new manager per call, each web service request causes that too.
    return Preconditions.checkNotNull(
        module.provideTranslateToWebService(connectDIManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToWebService> create(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    return new V2VModule_ProvideTranslateToWebServiceFactory(module, connectDIManagerProvider);
  }

  /** Proxies {@link V2VModule#provideTranslateToWebService(ConnectDIManager)} */
  public static TranslateToWebService proxyProvideTranslateToWebService(
      V2VModule instance, ConnectDIManager connectDIManager) {
    // Direct path for callers that already hold a ConnectDIManager. The module's result is
    // returned even when null.
    return instance.provideTranslateToWebService(connectDIManager);
  }
}
