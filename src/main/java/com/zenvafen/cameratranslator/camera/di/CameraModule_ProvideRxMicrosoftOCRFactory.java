/*
 * Dagger factory for RxMicrosoftComputerVision, shaped like the Google OCR factory but with no
 * signature step in the module method. Each get() resolves a Context and an OCRLanguageHelper,
 * calls CameraModule.provideRxMicrosoftOCR, and rejects a null result with NullPointerException.
 */
package com.zenvafen.cameratranslator.camera.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideRxMicrosoftOCRFactory implements Factory<RxMicrosoftComputerVision> {
  private final CameraModule module;

  /**
   * Fetched fresh on every get() rather than held as a value.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public CameraModule_ProvideRxMicrosoftOCRFactory(CameraModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  @Override
  public RxMicrosoftComputerVision get() {
    // Arguments resolve left to right, Context first; a failure in either provider stops the
    // module call.
    return Preconditions.checkNotNull(
        module.provideRxMicrosoftOCR(contextProvider.get(), ocrLanguageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxMicrosoftComputerVision> create(CameraModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new CameraModule_ProvideRxMicrosoftOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /** Proxies {@link CameraModule#provideRxMicrosoftOCR(Context, OCRLanguageHelper)}. */
  public static RxMicrosoftComputerVision proxyProvideRxMicrosoftOCR(CameraModule instance,
      Context context, OCRLanguageHelper ocrLanguageHelper) {
    // Caller-supplied arguments, skipping both the providers and the null check.
    return instance.provideRxMicrosoftOCR(context, ocrLanguageHelper);
  }
}
