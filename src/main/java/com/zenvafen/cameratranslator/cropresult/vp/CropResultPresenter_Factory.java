/*
 * Creates CropResultPresenter instances for Dagger from one Provider per injected dependency.
 * get() builds the presenter through its empty constructor and then assigns all six fields through
 * the static setters of CropResultPresenter_MembersInjector. It asks each Provider for a value on
 * every call.
 */
package com.zenvafen.cameratranslator.cropresult.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropResultPresenter_Factory implements Factory<CropResultPresenter> {
  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<OCRVisionHelper> ocrVisionHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * Stores the providers without checking them; a null provider only fails when get() calls it.
   */
  public CropResultPresenter_Factory(Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.languageHistoryHelperProvider = languageHistoryHelperProvider;
    this.ocrVisionHelperProvider = ocrVisionHelperProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.appConfigServiceProvider = appConfigServiceProvider;
    this.languageHelperProvider = languageHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public CropResultPresenter get() {
    // Each call returns a new presenter; nothing is cached here, so any reuse of one instance must
    // come from whatever holds this factory.
    CropResultPresenter instance = newCropResultPresenter();
    // Injection runs in field declaration order and only after construction, so the constructor
    // never sees these values.
    CropResultPresenter_MembersInjector.injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    CropResultPresenter_MembersInjector.injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    CropResultPresenter_MembersInjector.injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    CropResultPresenter_MembersInjector.injectAppConfigService(instance, appConfigServiceProvider.get());
    CropResultPresenter_MembersInjector.injectLanguageHelper(instance, languageHelperProvider.get());
    CropResultPresenter_MembersInjector.injectPremiumHelper(instance, premiumHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as Factory.
   */
  public static Factory<CropResultPresenter> create(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new CropResultPresenter_Factory(languageHistoryHelperProvider, ocrVisionHelperProvider, applicationPreferenceHelperProvider, appConfigServiceProvider, languageHelperProvider, premiumHelperProvider);
  }

  /**
   * Builds a presenter with every injected field still null; get() fills them right after.
   */
  public static CropResultPresenter newCropResultPresenter() {
    return new CropResultPresenter();
  }
}
