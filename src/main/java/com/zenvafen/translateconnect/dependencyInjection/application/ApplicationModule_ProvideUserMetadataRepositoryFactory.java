/*
 * Builds a UserMetadataRepository from three dependencies: a Context, a TranslateToWebService and
 * a PremiumHelper. get() takes one value from each stored provider, passes them to
 * ApplicationModule.provideUserMetadataRepository and rejects a null result. The providers are
 * asked again on every get(), and the static proxy lets a caller pass ready values straight to the
 * module.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserMetadataRepositoryFactory implements Factory<UserMetadataRepository> {
  private final ApplicationModule module;

  /**
   * Supplies the first argument to the module method.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the second argument and is requested after the Context.
   */
  private final Provider<TranslateToWebService> apiProvider;

  /**
   * Supplies the third argument and is requested last.
   */
  private final Provider<PremiumHelper> premiumHelperProvider;

  public ApplicationModule_ProvideUserMetadataRepositoryFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<TranslateToWebService> apiProvider, Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public UserMetadataRepository get() {
    // The providers run left to right, so if the web service provider throws, the premium helper
    // is never requested.
    return Preconditions.checkNotNull(
        module.provideUserMetadataRepository(contextProvider.get(), apiProvider.get(), premiumHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMetadataRepository> create(ApplicationModule module, Provider<Context> contextProvider, Provider<TranslateToWebService> apiProvider, Provider<PremiumHelper> premiumHelperProvider) {
    return new ApplicationModule_ProvideUserMetadataRepositoryFactory(module, contextProvider, apiProvider, premiumHelperProvider);
  }

  /** Proxies {@link ApplicationModule#provideUserMetadataRepository(Context, TranslateToWebService, PremiumHelper)} */
  public static UserMetadataRepository proxyProvideUserMetadataRepository(ApplicationModule instance, Context context, TranslateToWebService api, PremiumHelper premiumHelper) {
    // This path has no null check.
    return instance.provideUserMetadataRepository(context, api, premiumHelper);
  }
}
