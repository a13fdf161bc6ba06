/*
 * Produces a TranslateToAuthenticatedService from a TranslateToWebService. get() takes the web
 * service from apiProvider, passes it to ApplicationModule.provideTranslateToAuthenticatedService
 * and rejects a null result. The static proxy makes the same call with a web service the caller
 * already holds.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslateToAuthenticatedServiceFactory implements Factory<TranslateToAuthenticatedService> {
  private final ApplicationModule module;

  /**
   * This provider is read on every get(), so the web service comes from it each time.
   */
  private final Provider<TranslateToWebService> apiProvider;

  public ApplicationModule_ProvideTranslateToAuthenticatedServiceFactory(ApplicationModule module, Provider<TranslateToWebService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TranslateToAuthenticatedService get() {
    // The provider is called before the module method because its result is the argument.
    return Preconditions.checkNotNull(
        module.provideTranslateToAuthenticatedService(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToAuthenticatedService> create(ApplicationModule module, Provider<TranslateToWebService> apiProvider) {
    return new ApplicationModule_ProvideTranslateToAuthenticatedServiceFactory(module, apiProvider);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToAuthenticatedService(TranslateToWebService)} */
  public static TranslateToAuthenticatedService proxyProvideTranslateToAuthenticatedService(ApplicationModule instance, TranslateToWebService api) {
    // This path has no null check.
    return instance.provideTranslateToAuthenticatedService(api);
  }
}
