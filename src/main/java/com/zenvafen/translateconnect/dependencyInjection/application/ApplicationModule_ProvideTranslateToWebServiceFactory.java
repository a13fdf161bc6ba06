/*
 * Assembles a TranslateToWebService from a Context and a TranslateToAccountManager. get() gets
 * each from its provider, in that order, and passes both to
 * ApplicationModule.provideTranslateToWebService, rejecting null. Nothing is cached, so each get()
 * asks both providers again and calls the module again.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslateToWebServiceFactory implements Factory<TranslateToWebService> {
  private final ApplicationModule module;

  /**
   * Supplies the first argument and is read on each get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the second argument and is read on each get() after the Context.
   */
  private final Provider<TranslateToAccountManager> accountManagerProvider;

  public ApplicationModule_ProvideTranslateToWebServiceFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<TranslateToAccountManager> accountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public TranslateToWebService get() {
    // Arguments are evaluated left to right, so if contextProvider.get() throws, the account
    // manager is never requested.
    return Preconditions.checkNotNull(
        module.provideTranslateToWebService(contextProvider.get(), accountManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToWebService> create(ApplicationModule module, Provider<Context> contextProvider, Provider<TranslateToAccountManager> accountManagerProvider) {
    return new ApplicationModule_ProvideTranslateToWebServiceFactory(module, contextProvider, accountManagerProvider);
  }

  /** Proxies {@link ApplicationModule#provideTranslateToWebService(Context, TranslateToAccountManager)} */
  public static TranslateToWebService proxyProvideTranslateToWebService(ApplicationModule instance, Context context, TranslateToAccountManager accountManager) {
    // The caller supplies both values, and the result is not null-checked.
    return instance.provideTranslateToWebService(context, accountManager);
  }
}
