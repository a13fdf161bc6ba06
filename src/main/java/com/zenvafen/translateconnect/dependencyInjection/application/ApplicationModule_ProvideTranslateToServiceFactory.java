/*
 * Builds a TranslateToService from two dependencies, a TranslateToWebService and a
 * TranslateToRequestGenerator. get() takes one value from each stored provider, passes both to
 * ApplicationModule.provideTranslateToService and rejects a null result. The providers are
 * consulted on every get(), so this class keeps neither the service nor its dependencies.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslateToServiceFactory implements Factory<TranslateToService> {
  private final ApplicationModule module;

  /**
   * Supplies the web service argument and is called first in get().
   */
  private final Provider<TranslateToWebService> apiProvider;

  /**
   * Supplies the request generator and is called second, after apiProvider.
   */
  private final Provider<TranslateToRequestGenerator> requestGeneratorProvider;

  public ApplicationModule_ProvideTranslateToServiceFactory(ApplicationModule module, Provider<TranslateToWebService> apiProvider, Provider<TranslateToRequestGenerator> requestGeneratorProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.requestGeneratorProvider = requestGeneratorProvider;
  }

  @Override
  public TranslateToService get() {
    // Java evaluates arguments left to right, so apiProvider.get() runs before
    // requestGeneratorProvider.get(). If the first throws, the second is never called.
    return Preconditions.checkNotNull(
        module.provideTranslateToService(apiProvider.get(), requestGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToService> create(ApplicationModule module, Provider<TranslateToWebService> apiProvider, Provider<TranslateToRequestGenerator> requestGeneratorProvider) {
    return new ApplicationModule_ProvideTranslateToServiceFactory(module, apiProvider, requestGeneratorProvider);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToService(TranslateToWebService, TranslateToRequestGenerator)} */
  public static TranslateToService proxyProvideTranslateToService(ApplicationModule instance, TranslateToWebService api, TranslateToRequestGenerator requestGenerator) {
    // Takes both dependencies ready-made and skips the null check.
    return instance.provideTranslateToService(api, requestGenerator);
  }
}
