/*
 * Builds a TranslateConnectPreferencesRepository for the Dagger graph from a Context. get() first
 * takes a Context from the stored provider, then passes it to
 * ApplicationModule.provideTranslateConnectPreferencesRepository and checks that the result is not
 * null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTranslateConnectPreferencesRepositoryFactory implements Factory<TranslateConnectPreferencesRepository> {
  private final ApplicationModule module;

  /**
   * This provider is queried again on every get(), so the Context used is whatever it returns at
   * that moment.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTranslateConnectPreferencesRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslateConnectPreferencesRepository get() {
    // contextProvider.get() runs before the module method, so a failure to obtain the Context
    // shows up before any repository is built.
    return Preconditions.checkNotNull(
        module.provideTranslateConnectPreferencesRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateConnectPreferencesRepository> create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTranslateConnectPreferencesRepositoryFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideTranslateConnectPreferencesRepository(Context)} */
  public static TranslateConnectPreferencesRepository proxyProvideTranslateConnectPreferencesRepository(ApplicationModule instance, Context context) {
    // Takes a Context the caller already has and calls the module without the null check.
    return instance.provideTranslateConnectPreferencesRepository(context);
  }
}
