/*
 * Factory for the Microsoft Computer Vision OCR engine. It is built from a Context and an OCR
 * language helper, both resolved through providers on each get(). Unlike the Google factory, no
 * signature is involved, because the module method passes on only these two values. A null result
 * throws NullPointerException.
 */
package com.zenvafen.cameratranslator.home.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRxMicrosoftOCRFactory implements Factory<RxMicrosoftComputerVision> {
  private final HomeModule module;

  /**
   * Injected Context provider; the module's activity field is not used for this engine.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public HomeModule_ProvideRxMicrosoftOCRFactory(HomeModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  /**
   * Resolves the context, then the language helper. Nothing is cached here, so each call
   * constructs a separate engine.
   */
  @Override
  public RxMicrosoftComputerVision get() {
    return Preconditions.checkNotNull(
        module.provideRxMicrosoftOCR(contextProvider.get(), ocrLanguageHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxMicrosoftComputerVision> create(HomeModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new HomeModule_ProvideRxMicrosoftOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /**
   * Same as get() but without the provider lookup and the null check.
   */
  public static RxMicrosoftComputerVision proxyProvideRxMicrosoftOCR(HomeModule instance,
      Context context, OCRLanguageHelper ocrLanguageHelper) {
    return instance.provideRxMicrosoftOCR(context, ocrLanguageHelper);
  }
}
