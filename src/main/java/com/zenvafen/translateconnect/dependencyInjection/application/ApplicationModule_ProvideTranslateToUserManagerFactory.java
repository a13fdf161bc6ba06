/*
 * Creates a TranslateToUserManager from a TranslateToWebService for the Dagger graph. get() takes
 * the web service from apiProvider, passes it to ApplicationModule.provideTranslateToUserManager
 * and throws NullPointerException if the module returns null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslateToUserManagerFactory implements Factory<TranslateToUserManager> {
  private final ApplicationModule module;

  /**
   * This provider is consulted on every get(), and the class keeps neither the web service nor the
   * user manager.
   */
  private final Provider<TranslateToWebService> apiProvider;

  public ApplicationModule_ProvideTranslateToUserManagerFactory(ApplicationModule module, Provider<TranslateToWebService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public TranslateToUserManager get() {
    return Preconditions.checkNotNull(
        module.provideTranslateToUserManager(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static creator has the same effect as the constructor.
   */
  public static Factory<TranslateToUserManager> create(ApplicationModule module, Provider<TranslateToWebService> apiProvider) {
    return new ApplicationModule_ProvideTranslateToUserManagerFactory(module, apiProvider);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToUserManager(TranslateToWebService)} */
  public static TranslateToUserManager proxyProvideTranslateToUserManager(ApplicationModule instance, TranslateToWebService api) {
    // Calls the module directly with a web service from the caller, with no null check.
    return instance.provideTranslateToUserManager(api);
  }
}
