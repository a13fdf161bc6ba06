/*
 * Builds the OCR helper by resolving four providers and passing the values to
 * HomeModule.provideOCRVisionHelper: the Google engine, the Microsoft engine, preferences and the
 * premium helper. The constructor and the static create method take the same providers. The proxy
 * method accepts values that are already resolved. A null from the module yields
 * NullPointerException with the fixed message.
 */
package com.zenvafen.cameratranslator.home.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideOCRVisionHelperFactory implements Factory<OCRVisionHelper> {
  private final HomeModule module;

  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider;

  private final Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  public HomeModule_ProvideOCRVisionHelperFactory(HomeModule module,
      Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider,
      Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.rxGoogleCloudVisionProvider = rxGoogleCloudVisionProvider;
    this.rxMicrosoftComputerVisionProvider = rxMicrosoftComputerVisionProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  /**
   * The providers resolve left to right on every call: Google, Microsoft, preferences, then
   * premium. The factory keeps no instance, so two calls ask every provider twice and build two
   * helpers. An exception from any provider stops construction before the module method runs.
   */
  @Override
  public OCRVisionHelper get() {
    return Preconditions.checkNotNull(
        module.provideOCRVisionHelper(rxGoogleCloudVisionProvider.get(), rxMicrosoftComputerVisionProvider.get(), applicationPreferenceHelperProvider.get(), premiumHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OCRVisionHelper> create(HomeModule module,
      Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider,
      Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new HomeModule_ProvideOCRVisionHelperFactory(module, rxGoogleCloudVisionProvider, rxMicrosoftComputerVisionProvider, applicationPreferenceHelperProvider, premiumHelperProvider);
  }

  /**
   * Returns whatever the module method returns, without the null check that get() applies.
   */
  public static OCRVisionHelper proxyProvideOCRVisionHelper(HomeModule instance,
      RxGoogleCloudVision googleVision, RxMicrosoftComputerVision microsoftVision,
      ApplicationPreferenceHelper preferenceHelper, PremiumHelper premiumHelper) {
    return instance.provideOCRVisionHelper(googleVision, microsoftVision, preferenceHelper, premiumHelper);
  }
}
