/*
 * Adapts CropResultModule.provideOCRVisionHelper to Dagger's Factory interface. It holds the
 * module and one provider per parameter, and get() pulls a value from each and passes them to the
 * module in the method's parameter order. The factory keeps no result, so each get() builds a new
 * OCRVisionHelperImpl through the module, and any reuse within the activity scope must come from
 * outside this class.
 */
package com.zenvafen.cameratranslator.cropresult.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropResultModule_ProvideOCRVisionHelperFactory implements Factory<OCRVisionHelper> {
  private final CropResultModule module;

  private final Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider;

  private final Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider;

  private final Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  /**
   * Argument order mirrors provideOCRVisionHelper; because the four provider types all differ, a
   * swapped argument fails to compile instead of wiring the wrong object.
   */
  public CropResultModule_ProvideOCRVisionHelperFactory(CropResultModule module,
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

  @Override
  public OCRVisionHelper get() {
    // All four providers are asked before the module is called. If the module returned null,
    // checkNotNull would throw a NullPointerException with this message instead of passing null
    // on.
    return Preconditions.checkNotNull(module.provideOCRVisionHelper(rxGoogleCloudVisionProvider.get(), rxMicrosoftComputerVisionProvider.get(), applicationPreferenceHelperProvider.get(), premiumHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OCRVisionHelper> create(CropResultModule module,
      Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider,
      Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider,
      Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      Provider<PremiumHelper> premiumHelperProvider) {
    return new CropResultModule_ProvideOCRVisionHelperFactory(module, rxGoogleCloudVisionProvider, rxMicrosoftComputerVisionProvider, applicationPreferenceHelperProvider, premiumHelperProvider);
  }

  /**
   * Proxies {@link CropResultModule#provideOCRVisionHelper(RxGoogleCloudVision, RxMicrosoftComputerVision, ApplicationPreferenceHelper, PremiumHelper)}.
   */
  public static OCRVisionHelper proxyProvideOCRVisionHelper(CropResultModule instance,
      RxGoogleCloudVision rxGoogleCloudVision,
      RxMicrosoftComputerVision rxMicrosoftComputerVision,
      ApplicationPreferenceHelper applicationPreferenceHelper, PremiumHelper premiumHelper) {
    // Unlike get(), the proxy takes ready values instead of providers and skips the null check.
    return instance.provideOCRVisionHelper(rxGoogleCloudVision, rxMicrosoftComputerVision, applicationPreferenceHelper, premiumHelper);
  }
}
