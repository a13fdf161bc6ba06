/*
 * Adapts CropResultModule.provideRxMicrosoftOCR to Dagger's Factory interface. The module and two
 * providers are stored at construction, and each get() reads both providers and asks the module
 * for a new RxMicrosoftComputerVision, keeping nothing between calls.
 */
package com.zenvafen.cameratranslator.cropresult.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.microsoft.RxMicrosoftComputerVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CropResultModule_ProvideRxMicrosoftOCRFactory implements Factory<RxMicrosoftComputerVision> {
  private final CropResultModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public CropResultModule_ProvideRxMicrosoftOCRFactory(CropResultModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  @Override
  public RxMicrosoftComputerVision get() {
    // Providers are read in parameter order, context then language helper. checkNotNull turns a
    // null result into a NullPointerException carrying this message rather than returning it.
    return Preconditions.checkNotNull(module.provideRxMicrosoftOCR(contextProvider.get(), ocrLanguageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxMicrosoftComputerVision> create(CropResultModule module,
      Provider<Context> contextProvider, Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new CropResultModule_ProvideRxMicrosoftOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /**
   * Proxies {@link CropResultModule#provideRxMicrosoftOCR(Context, OCRLanguageHelper)}.
   */
  public static RxMicrosoftComputerVision proxyProvideRxMicrosoftOCR(CropResultModule instance,
      Context context, OCRLanguageHelper ocrLanguageHelper) {
    // Callers that already hold the values can build the client through this proxy, which bypasses
    // the null check.
    return instance.provideRxMicrosoftOCR(context, ocrLanguageHelper);
  }
}
