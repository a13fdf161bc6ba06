/*
 * Builds a UserMetadataRepository by handing a context, a TranslateToWebService and a
 * PremiumHelper to V2VModule.provideUserMetadataRepository. Each get() resolves the three
 * providers in that order, calls the module and rejects a null result. The static proxy does the
 * module call alone.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideUserMetadataRepositoryFactory
    implements Factory<UserMetadataRepository> {
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  /**
   * V2VModule_ProvideTranslateToWebServiceFactory produces this type from a ConnectDIManager. If
   * it is used directly, each get() here runs that whole chain again.
   */
  private final Provider<TranslateToWebService> translateToWebServiceProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public V2VModule_ProvideUserMetadataRepositoryFactory(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<TranslateToWebService> translateToWebServiceProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.translateToWebServiceProvider = translateToWebServiceProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public UserMetadataRepository get() {
    // The arguments resolve left to right: context, web service, premium helper. If resolving the
    // web service throws, the premium helper is never asked and the module is not called. Nothing
    // is cached, so each call yields whatever the module builds that time.
    return Preconditions.checkNotNull(
        module.provideUserMetadataRepository(
            contextProvider.get(), translateToWebServiceProvider.get(), premiumHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMetadataRepository> create(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<TranslateToWebService> translateToWebServiceProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new V2VModule_ProvideUserMetadataRepositoryFactory(
        module, contextProvider, translateToWebServiceProvider, premiumHelperProvider);
  }

  /** Proxies {@link V2VModule#provideUserMetadataRepository(Context, TranslateToWebService, PremiumHelper)} */
  public static UserMetadataRepository proxyProvideUserMetadataRepository(
      V2VModule instance,
      Context context,
      TranslateToWebService translateToWebService,
      PremiumHelper premiumHelper) {
    // Caller-supplied values go straight to the module, with no provider lookup and no null check.
    return instance.provideUserMetadataRepository(context, translateToWebService, premiumHelper);
  }
}
