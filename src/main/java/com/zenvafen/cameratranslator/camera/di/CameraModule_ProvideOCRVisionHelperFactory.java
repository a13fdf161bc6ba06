/*
 * Dagger factory for OCRVisionHelper, the one provider here with four dependencies. Each get()
 * resolves the Google OCR client, the Microsoft OCR client, the preference helper and the premium
 * helper from their providers, then passes all four to CameraModule.provideOCRVisionHelper.
 * Because the OCR client providers are typically scoped wrappers, repeated calls usually receive
 * the same client instances, while this factory itself caches nothing. A null helper from the
 * module triggers NullPointerException.
 */
package com.zenvafen.cameratranslator.camera.di;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.vision.OCRVisionHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideOCRVisionHelperFactory implements Factory<OCRVisionHelper> {
  private final CameraModule module;

  /**
   * Supplies the first argument; its get() runs first on every call.
   */
  private final javax.inject.Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider;

  private final javax.inject.Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider;

  /**
   * Resolved on each get(), so the helper receives the instance current at build time.
   */
  private final javax.inject.Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider;

  private final javax.inject.Provider<PremiumHelper> premiumHelperProvider;

  public CameraModule_ProvideOCRVisionHelperFactory(CameraModule module,
      javax.inject.Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider,
      javax.inject.Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider,
      javax.inject.Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      javax.inject.Provider<PremiumHelper> premiumHelperProvider) {
    this.module = module;
    this.rxGoogleCloudVisionProvider = rxGoogleCloudVisionProvider;
    this.rxMicrosoftComputerVisionProvider = rxMicrosoftComputerVisionProvider;
    this.applicationPreferenceHelperProvider = applicationPreferenceHelperProvider;
    this.premiumHelperProvider = premiumHelperProvider;
  }

  @Override
  public OCRVisionHelper get() {
    // Java evaluates arguments left to right, so the providers run in the order Google, Microsoft,
    // preferences, premium; an exception in an earlier one stops the later ones and the module
    // call.
    return Preconditions.checkNotNull(
        module.provideOCRVisionHelper(rxGoogleCloudVisionProvider.get(), rxMicrosoftComputerVisionProvider.get(), applicationPreferenceHelperProvider.get(), premiumHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OCRVisionHelper> create(CameraModule module,
      javax.inject.Provider<RxGoogleCloudVision> rxGoogleCloudVisionProvider,
      javax.inject.Provider<RxMicrosoftComputerVision> rxMicrosoftComputerVisionProvider,
      javax.inject.Provider<ApplicationPreferenceHelper> applicationPreferenceHelperProvider,
      javax.inject.Provider<PremiumHelper> premiumHelperProvider) {
    // Wires the four providers in the order the constructor expects; swapping two providers of
    // different types fails to compile, so order errors surface early.
    return new CameraModule_ProvideOCRVisionHelperFactory(module, rxGoogleCloudVisionProvider, rxMicrosoftComputerVisionProvider, applicationPreferenceHelperProvider, premiumHelperProvider);
  }

  /** Proxies {@link CameraModule#provideOCRVisionHelper(RxGoogleCloudVision, RxMicrosoftComputerVision, ApplicationPreferenceHelper, PremiumHelper)}. */
  public static OCRVisionHelper proxyProvideOCRVisionHelper(CameraModule instance,
      RxGoogleCloudVision googleVision, RxMicrosoftComputerVision microsoftVision,
      ApplicationPreferenceHelper applicationPreferenceHelper, PremiumHelper premiumHelper) {
    // Bypasses the providers and the null check; the caller supplies all four dependencies.
    return instance.provideOCRVisionHelper(googleVision, microsoftVision, applicationPreferenceHelper, premiumHelper);
  }
}
