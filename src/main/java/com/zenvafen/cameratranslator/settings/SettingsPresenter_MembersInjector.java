/*
 * A Dagger MembersInjector that fills the eleven @Inject fields of an existing SettingsPresenter.
 * injectMembers takes one value from each provider and writes it through a static setter for that
 * field. SettingsPresenter_Factory calls the same setters directly after construction. The setters
 * assign the fields directly, which works because the presenter's fields have no access modifier
 * and this class is declared in the same package.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  /**
   * The providers are held for use by injectMembers; the static setters below do not use them and
   * take their values as arguments.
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
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public SettingsPresenter_MembersInjector(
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

  /**
   * A static entry point equivalent to the constructor, taking the eleven providers in the same
   * order as the fields.
   */
  public static MembersInjector<SettingsPresenter> create(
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
    return new SettingsPresenter_MembersInjector(applicationPreferenceHelperProvider, translationDatabaseManagerHelperProvider, mPremiumHelperProvider, translateToUserManagerProvider, translateToAccountManagerProvider, translateToProvider, appUtilProvider, fbRealtimeDbServiceProvider, appConfigServiceProvider, aesCryptoHelperProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // Assignments follow field declaration order; no setter reads another field, so the order does
    // not change the result.
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectTranslationDatabaseManagerHelper(instance, translationDatabaseManagerHelperProvider.get());
    injectMPremiumHelper(instance, mPremiumHelperProvider.get());
    injectTranslateToUserManager(instance, translateToUserManagerProvider.get());
    injectTranslateToAccountManager(instance, translateToAccountManagerProvider.get());
    injectTranslateTo(instance, translateToProvider.get());
    injectAppUtil(instance, appUtilProvider.get());
    injectFbRealtimeDbService(instance, fbRealtimeDbServiceProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectAesCryptoHelper(instance, aesCryptoHelperProvider.get());
    injectAppSettings(instance, appSettingsProvider.get());
  }

  /**
   * Assigns the argument as given, with no check; the font size dialog in onClickFontSize reads
   * this field.
   */
  public static void injectApplicationPreferenceHelper(SettingsPresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  /**
   * clearAllTranslations and clearAllFavourites use this field, and both call it even when no view
   * is attached.
   */
  public static void injectTranslationDatabaseManagerHelper(SettingsPresenter instance,
      TranslationDatabaseManagerHelper translationDatabaseManagerHelper) {
    instance.translationDatabaseManagerHelper = translationDatabaseManagerHelper;
  }

  /**
   * The setter name mirrors the field name mPremiumHelper, prefix included;
   * onFinishPurchaseSubscription hands purchases to this object.
   */
  public static void injectMPremiumHelper(SettingsPresenter instance,
      PremiumHelper mPremiumHelper) {
    instance.mPremiumHelper = mPremiumHelper;
  }

  public static void injectTranslateToUserManager(SettingsPresenter instance,
      TranslateToUserManager translateToUserManager) {
    instance.translateToUserManager = translateToUserManager;
  }

  public static void injectTranslateToAccountManager(SettingsPresenter instance,
      TranslateToAccountManager translateToAccountManager) {
    instance.translateToAccountManager = translateToAccountManager;
  }

  /**
   * Like every setter here, it is public and static, so the factory can inject a presenter it has
   * just built without going through injectMembers.
   */
  public static void injectTranslateTo(SettingsPresenter instance, TranslateToService translateTo) {
    instance.translateTo = translateTo;
  }

  public static void injectAppUtil(SettingsPresenter instance, AppUtil appUtil) {
    instance.appUtil = appUtil;
  }

  public static void injectFbRealtimeDbService(SettingsPresenter instance,
      FbRealtimeDbService fbRealtimeDbService) {
    instance.fbRealtimeDbService = fbRealtimeDbService;
  }

  public static void injectAppConfigService(SettingsPresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectAesCryptoHelper(SettingsPresenter instance,
      AesCryptoHelper aesCryptoHelper) {
    instance.aesCryptoHelper = aesCryptoHelper;
  }

  /**
   * Sets the object that backs both toggles and both getters, so it must be in place before any of
   * those four methods is called.
   */
  public static void injectAppSettings(SettingsPresenter instance, AppSettings appSettings) {
    instance.appSettings = appSettings;
  }
}
