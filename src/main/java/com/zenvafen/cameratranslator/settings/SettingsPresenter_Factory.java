/*
 * A Dagger Factory that builds SettingsPresenter instances. It holds one Provider for each of the
 * presenter's eleven injected fields. Each get() creates a fresh presenter with the no-argument
 * constructor, then fills every field through the static setters of
 * SettingsPresenter_MembersInjector. Field injection has to follow construction because the
 * constructor takes no dependencies. Each get() asks every provider again, so whether presenters
 * share dependency instances depends on how the providers are scoped.
 */
package com.zenvafen.cameratranslator.settings;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Each provider is kept rather than its value, so nothing is resolved until get() is called; the
   * field order matches the constructor parameters.
   */
  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider;

  private final Provider<PremiumHelper> mPremiumHelperProvider;

  private final Provider<TranslateToUserManager> translateToUserManagerProvider;

  private final Provider<TranslateToAccountManager> translateToAccountManagerProvider;

  private final Provider<TranslateToService> translateToProvider;

  private final Provider<AppUtil> appUtilProvider;

  private final Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<AesCryptoHelper> aesCryptoHelperProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Only stores the eleven providers without calling them, so building the factory resolves no
   * dependencies and cannot fail on a missing one.
   */
  public SettingsPresenter_Factory(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<TranslateToUserManager> translateToUserManagerProvider,
      Provider<TranslateToAccountManager> translateToAccountManagerProvider,
      Provider<TranslateToService> translateToProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<AesCryptoHelper> aesCryptoHelperProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.translationDatabaseManagerHelperProvider = translationDatabaseManagerHelperProvider;
    this.mPremiumHelperProvider = mPremiumHelperProvider;
    this.translateToUserManagerProvider = translateToUserManagerProvider;
    this.translateToAccountManagerProvider = translateToAccountManagerProvider;
    this.translateToProvider = translateToProvider;
    this.appUtilProvider = appUtilProvider;
    this.fbRealtimeDbServiceProvider = fbRealtimeDbServiceProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.aesCryptoHelperProvider = aesCryptoHelperProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Built through the static helper so construction and injection stay separate steps, matching
    // how the presenter declares its dependencies as fields.
    SettingsPresenter instance = newSettingsPresenter();
    // Each provider is called exactly once per get(), in field declaration order, and its value is
    // written straight into the matching field.
    SettingsPresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    SettingsPresenter_MembersInjector.injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    SettingsPresenter_MembersInjector.injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateToUserManager(instance, translateToUserManagerProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateToAccountManager(instance, translateToAccountManagerProvider.get());
    SettingsPresenter_MembersInjector.injectTranslateTo(instance, translateToProvider.get());
    SettingsPresenter_MembersInjector.injectAppUtil(instance, appUtilProvider.get());
    SettingsPresenter_MembersInjector.injectFbRealtimeDbService(instance, fbRealtimeDbServiceProvider.get());
    SettingsPresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    SettingsPresenter_MembersInjector.injectAesCryptoHelper(instance, aesCryptoHelperProvider.get());
    // AppSettings is set last, yet all eleven assignments finish before the instance is returned,
    // so callers never see a partly filled presenter.
    SettingsPresenter_MembersInjector.injectAppSettings(instance, appSettingsProvider.get());
    return instance;
  }

  /**
   * A static entry point that is equivalent to calling the constructor with the same eleven
   * providers in the same order.
   */
  public static Factory<SettingsPresenter> create(
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<TranslationDatabaseManagerHelper> translationDatabaseManagerHelperProvider,
      Provider<PremiumHelper> mPremiumHelperProvider,
      Provider<TranslateToUserManager> translateToUserManagerProvider,
      Provider<TranslateToAccountManager> translateToAccountManagerProvider,
      Provider<TranslateToService> translateToProvider,
      Provider<AppUtil> appUtilProvider,
      Provider<FbRealtimeDbService> fbRealtimeDbServiceProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<AesCryptoHelper> aesCryptoHelperProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new SettingsPresenter_Factory(applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, mPremiumHelperProvider, translateToUserManagerProvider, translateToAccountManagerProvider, translateToProvider, appUtilProvider, fbRealtimeDbServiceProvider, appConfigServiceProvider, aesCryptoHelperProvider, appSettingsProvider);
  }

  /**
   * Returns a presenter with every injected field still null; only get(), or a separate members
   * injection, makes it usable.
   */
  public static SettingsPresenter newSettingsPresenter() {
    return new SettingsPresenter();
  }
}
