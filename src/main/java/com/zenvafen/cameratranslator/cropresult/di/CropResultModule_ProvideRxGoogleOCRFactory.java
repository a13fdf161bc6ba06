/*
 * Adapts CropResultModule.provideRxGoogleOCR to Dagger's Factory interface, taking the context and
 * OCR language helper from providers on each get(). No instance is kept here, so each get() asks
 * the module for a new RxGoogleCloudVision.
 */
package com.zenvafen.cameratranslator.cropresult.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropResultModule_ProvideRxGoogleOCRFactory implements Factory<RxGoogleCloudVision> {
  private final CropResultModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public CropResultModule_ProvideRxGoogleOCRFactory(CropResultModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  @Override
  public RxGoogleCloudVision get() {
    // The context provider is read first, then the language helper. A null result from the module
    // makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRxGoogleOCR(contextProvider.get(), ocrLanguageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxGoogleCloudVision> create(CropResultModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new CropResultModule_ProvideRxGoogleOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /**
   * Proxies {@link CropResultModule#provideRxGoogleOCR(Context, OCRLanguageHelper)}.
   */
  public static RxGoogleCloudVision proxyProvideRxGoogleOCR(CropResultModule instance,
      Context context, OCRLanguageHelper ocrLanguageHelper) {
    // The proxy passes ready values straight to the module with no null check.
    return instance.provideRxGoogleOCR(context, ocrLanguageHelper);
  }
}
