/*
 * Builds a ConnectDIManager by pulling one value from each of eighteen providers and passing them,
 * in a fixed order, to V2VModule.provideConnectDIManager. Either the constructor or the static
 * create method stores the module and the providers without resolving anything. Each later get()
 * resolves all eighteen providers again, calls the module method and rejects a null result. This
 * class keeps no cache, so every get() makes its own module call. The static proxy method takes
 * the same path with values the caller already holds, so it skips the providers and the null
 * check.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.helper.config.AppConfigManager;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translator;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Adapts one module method to Dagger's Factory interface. The only state is the module and the
 * providers, all final and set once, so one instance can serve repeated get() calls.
 */
public final class V2VModule_ProvideConnectDIManagerFactory implements Factory<ConnectDIManager> {
  /**
   * The module whose provideConnectDIManager builds the object. This class adds provider lookup
   * and a null check around that call and nothing else.
   */
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<LanguageHistory> languageHistoryProvider;

  private final Provider<Translator> translatorProvider;

  private final Provider<AppConfigManager> appConfigManagerProvider;

  private final Provider<V2VSettings> v2VSettingsProvider;

  private final Provider<AppUtil> appUtilProvider;

  private final Provider<IAppSettingsHelper> appSettingsHelperProvider;

  private final Provider<RxScheduler> rxSchedulerProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * V2VModule_ProvideRxJava2CallAdapterFactoryFactory in this package produces this type from a
   * V2VModule.
   */
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * V2VModule_ProvideTranslateToAccountManagerFactory in this package produces this type from a
   * V2VModule. Its own get() resolves four more providers each time it is called.
   */
  private final Provider<TranslateToAccountManager> translateToAccountManagerProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  /**
   * V2VModule_ProvideDecryptionHelperFactory in this package produces an AesCryptoHelper, which is
   * the type this provider supplies.
   */
  private final Provider<AesCryptoHelper> aesCryptoHelperProvider;

  /**
   * The field has no "Provider" suffix because the type it supplies is VoiceLanguageProvider. It
   * is still a javax.inject.Provider and is resolved with get() like the fields around it.
   */
  private final Provider<VoiceLanguageProvider> voiceLanguageProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<ConnectPremiumLauncherFactories> connectPremiumLauncherFactoriesProvider;

  private final Provider<TranslateToRequestGenerator> translateToRequestGeneratorProvider;

  /**
   * Stores references only and calls no provider, so building the factory is cheap and no
   * dependency is created until get(). The parameter order matches get() and create.
   */
  public V2VModule_ProvideConnectDIManagerFactory(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<LanguageHistory> languageHistoryProvider,
      Provider<Translator> translatorProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<V2VSettings> v2VSettingsProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<IAppSettingsHelper> appSettingsHelperProvider,
      Provider<RxScheduler> rxSchedulerProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<TranslateToAccountManager> translateToAccountManagerProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<AesCryptoHelper> aesCryptoHelperProvider,
      Provider<VoiceLanguageProvider> voiceLanguageProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConnectPremiumLauncherFactories> connectPremiumLauncherFactoriesProvider,
      Provider<TranslateToRequestGenerator> translateToRequestGeneratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.languageHistoryProvider = languageHistoryProvider;
    this.translatorProvider = translatorProvider;
    this.appConfigManagerProvider = appConfigManagerProvider;
    this.v2VSettingsProvider = v2VSettingsProvider;
    this.appUtilProvider = appUtilProvider;
    this.appSettingsHelperProvider = appSettingsHelperProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
    this.translateToAccountManagerProvider = translateToAccountManagerProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.aesCryptoHelperProvider = aesCryptoHelperProvider;
    this.voiceLanguageProvider = voiceLanguageProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.connectPremiumLauncherFactoriesProvider = connectPremiumLauncherFactoriesProvider;
    this.translateToRequestGeneratorProvider = translateToRequestGeneratorProvider;
  }

  @Override
  public ConnectDIManager get() {
    // Java evaluates the arguments left to right, so the context provider is asked first and
    // translateToRequestGeneratorProvider last. If one provider throws, the providers after it are
    // not asked and the module method is not called. Two get() calls mean two full rounds of
    // eighteen lookups and two module calls. Whether those return the same objects depends on the
    // providers and the module, not on this class. A null from the module becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConnectDIManager(
            contextProvider.get(),
            languageHelperProvider.get(),
            languageHistoryProvider.get(),
            translatorProvider.get(),
            appConfigManagerProvider.get(),
            v2VSettingsProvider.get(),
            appUtilProvider.get(),
            appSettingsHelperProvider.get(),
            rxSchedulerProvider.get(),
            gsonConverterFactoryProvider.get(),
            rxJava2CallAdapterFactoryProvider.get(),
            translateToAccountManagerProvider.get(),
            appConfigServiceProvider.get(),
            aesCryptoHelperProvider.get(),
            voiceLanguageProvider.get(),
            premiumHelperProvider.get(),
            connectPremiumLauncherFactoriesProvider.get(),
            translateToRequestGeneratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the Factory interface type. Callers can hold it
   * as Factory<ConnectDIManager> without naming this class.
   */
  public static Factory<ConnectDIManager> create(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<LanguageHistory> languageHistoryProvider,
      Provider<Translator> translatorProvider,
      Provider<AppConfigManager> appConfigManagerProvider,
      Provider<V2VSettings> v2VSettingsProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<IAppSettingsHelper> appSettingsHelperProvider,
      Provider<RxScheduler> rxSchedulerProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider,
      Provider<TranslateToAccountManager> translateToAccountManagerProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<AesCryptoHelper> aesCryptoHelperProvider,
      Provider<VoiceLanguageProvider> voiceLanguageProvider,
      Provider<PremiumHelper> premiumHelperProvider,
      Provider<ConnectPremiumLauncherFactories> connectPremiumLauncherFactoriesProvider,
      Provider<TranslateToRequestGenerator> translateToRequestGeneratorProvider) {
    return new V2VModule_ProvideConnectDIManagerFactory(
        module,
        contextProvider,
        languageHelperProvider,
        languageHistoryProvider,
        translatorProvider,
        appConfigManagerProvider,
        v2VSettingsProvider,
        appUtilProvider,
        appSettingsHelperProvider,
        rxSchedulerProvider,
        gsonConverterFactoryProvider,
        rxJava2CallAdapterFactoryProvider,
        translateToAccountManagerProvider,
        appConfigServiceProvider,
        aesCryptoHelperProvider,
        voiceLanguageProvider,
        premiumHelperProvider,
        connectPremiumLauncherFactoriesProvider,
        translateToRequestGeneratorProvider);
  }

  /** Proxies {@link V2VModule#provideConnectDIManager(Context, LanguageHelper, LanguageHistory, Translator, AppConfigManager, V2VSettings, AppUtil, IAppSettingsHelper, RxScheduler, GsonConverterFactory, RxJava2CallAdapterFactory, TranslateToAccountManager, AppConfigService, AesCryptoHelper, VoiceLanguageProvider, PremiumHelper, ConnectPremiumLauncherFactories, TranslateToRequestGenerator)} */
  public static ConnectDIManager proxyProvideConnectDIManager(
      V2VModule instance,
      Context context,
      LanguageHelper languageHelper,
      LanguageHistory languageHistory,
      Translator translator,
      AppConfigManager appConfigManager,
      V2VSettings v2VSettings,
      AppUtil appUtil,
      IAppSettingsHelper appSettingsHelper,
      RxScheduler rxScheduler,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory,
      TranslateToAccountManager translateToAccountManager,
      AppConfigService appConfigService,
      AesCryptoHelper aesCryptoHelper,
      VoiceLanguageProvider voiceLanguageProvider,
      PremiumHelper premiumHelper,
      ConnectPremiumLauncherFactories connectPremiumLauncherFactories,
      TranslateToRequestGenerator translateToRequestGenerator) {
    // Calls the module directly with ready values, in the same order get() uses. There is no null
    // check here, so a null from the module reaches the caller unchanged.
    return instance.provideConnectDIManager(
        context,
        languageHelper,
        languageHistory,
        translator,
        appConfigManager,
        v2VSettings,
        appUtil,
        appSettingsHelper,
        rxScheduler,
        gsonConverterFactory,
        rxJava2CallAdapterFactory,
        translateToAccountManager,
        appConfigService,
        aesCryptoHelper,
        voiceLanguageProvider,
        premiumHelper,
        connectPremiumLauncherFactories,
        translateToRequestGenerator);
  }
}
