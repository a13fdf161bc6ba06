/*
 * Fills the six @Inject fields of a CropResultPresenter that has already been constructed.
 * injectMembers pulls one value from each stored Provider and writes it through the matching
 * static setter. CropResultPresenter_Factory calls those static setters directly with values from
 * its own providers. The setters write the presenter's package-private fields, which is why this
 * class sits in the same package.
 */
package com.zenvafen.cameratranslator.cropresult.vp;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropResultPresenter_MembersInjector implements MembersInjector<CropResultPresenter> {
  private final Provider<LanguageHistory> languageHistoryHelperProvider;

  private final Provider<OCRVisionHelper> ocrVisionHelperProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<AppConfigService> appConfigServiceProvider;

  private final Provider<LanguageHelper> languageHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * Keeps the providers as given; values are requested only when injectMembers runs, so two
   * injections may receive different instances depending on how each Provider is bound.
   */
  public CropResultPresenter_MembersInjector(
      Provider<LanguageHistory> languageHistoryHelperProvider,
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

  /**
   * Static entry point equivalent to the constructor, returning the instance typed as
   * MembersInjector.
   */
  public static MembersInjector<CropResultPresenter> create(
      Provider<LanguageHistory> languageHistoryHelperProvider,
      Provider<OCRVisionHelper> ocrVisionHelperProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<AppConfigService> appConfigServiceProvider,
      Provider<LanguageHelper> languageHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new CropResultPresenter_MembersInjector(languageHistoryHelperProvider, ocrVisionHelperProvider, applicationPreferenceHelperProvider, appConfigServiceProvider, languageHelperProvider, premiumHelperProvider);
  }

  /**
   * Overwrites all six fields in declaration order, so calling it again on the same presenter
   * replaces every dependency with fresh provider values.
   */
  @Override
  public void injectMembers(CropResultPresenter instance) {
    injectLanguageHistoryHelper(instance, languageHistoryHelperProvider.get());
    injectOcrVisionHelper(instance, ocrVisionHelperProvider.get());
    injectApplicationPreferenceHelper(instance, applicationPreferenceHelperProvider.get());
    injectAppConfigService(instance, appConfigServiceProvider.get());
    injectLanguageHelper(instance, languageHelperProvider.get());
    injectPremiumHelper(instance, premiumHelperProvider.get());
  }

  /**
   * Each static setter is a plain assignment with no check. It can be called on its own to set one
   * dependency, as CropResultPresenter_Factory.get() does for each field in turn.
   */
  public static void injectLanguageHistoryHelper(CropResultPresenter instance,
      LanguageHistory languageHistoryHelper) {
    instance.languageHistoryHelper = languageHistoryHelper;
  }

  /**
   * Sets the helper that onDoneClick uses to build the OCR step.
   */
  public static void injectOcrVisionHelper(CropResultPresenter instance,
      OCRVisionHelper ocrVisionHelper) {
    instance.ocrVisionHelper = ocrVisionHelper;
  }

  /**
   * Sets the helper that supplies the usage limits, the config-ready flag and the use counter read
   * by CropResultPresenter.
   */
  public static void injectApplicationPreferenceHelper(CropResultPresenter instance,
      ApplicationPreferenceHelper applicationPreferenceHelper) {
    instance.applicationPreferenceHelper = applicationPreferenceHelper;
  }

  public static void injectAppConfigService(CropResultPresenter instance,
      AppConfigService appConfigService) {
    instance.appConfigService = appConfigService;
  }

  public static void injectLanguageHelper(CropResultPresenter instance,
      LanguageHelper languageHelper) {
    instance.languageHelper = languageHelper;
  }

  /**
   * Sets the helper whose isUserPremium result decides whether the OCR limits apply.
   */
  public static void injectPremiumHelper(CropResultPresenter instance,
      PremiumHelper premiumHelper) {
    instance.premiumHelper = premiumHelper;
  }
}
