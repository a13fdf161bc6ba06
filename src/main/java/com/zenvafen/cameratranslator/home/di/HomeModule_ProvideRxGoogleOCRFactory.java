/*
 * Factory for the Google Cloud Vision OCR engine. Each get() resolves a Context and an OCR
 * language helper and hands them to HomeModule.provideRxGoogleOCR, which also derives the
 * signature from that same context. A null result throws NullPointerException.
 */
package com.zenvafen.cameratranslator.home.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRxGoogleOCRFactory implements Factory<RxGoogleCloudVision> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public HomeModule_ProvideRxGoogleOCRFactory(HomeModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  /**
   * The Context is resolved before the language helper. A new engine is built on every call, since
   * the factory stores nothing.
   */
  @Override
  public RxGoogleCloudVision get() {
    return Preconditions.checkNotNull(
        module.provideRxGoogleOCR(contextProvider.get(), ocrLanguageHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxGoogleCloudVision> create(HomeModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new HomeModule_ProvideRxGoogleOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /**
   * Direct call with the given arguments and no null check.
   */
  public static RxGoogleCloudVision proxyProvideRxGoogleOCR(HomeModule instance, Context context,
      OCRLanguageHelper ocrLanguageHelper) {
    return instance.provideRxGoogleOCR(context, ocrLanguageHelper);
  }
}
