/*
 * Dagger factory for RxGoogleCloudVision that resolves a Context and an OCRLanguageHelper on every
 * get() and passes them to CameraModule.provideRxGoogleOCR. Inside that module method, the Context
 * is also used to compute the signature argument. A null client from the module becomes a
 * NullPointerException.
 */
package com.zenvafen.cameratranslator.camera.di;

import android.content.Context;

import com.zenvafen.cameratranslator.translation.OCRLanguageHelper;
import com.zenvafen.cameratranslator.vision.google.RxGoogleCloudVision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideRxGoogleOCRFactory implements Factory<RxGoogleCloudVision> {
  private final CameraModule module;

  /**
   * The same Context is used both for the signature lookup and as the client's own Context.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider;

  public CameraModule_ProvideRxGoogleOCRFactory(CameraModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ocrLanguageHelperProvider = ocrLanguageHelperProvider;
  }

  @Override
  public RxGoogleCloudVision get() {
    // Context is resolved before OCRLanguageHelper, following left-to-right argument order; each
    // get() builds a new client unless a scoped wrapper caches it.
    return Preconditions.checkNotNull(
        module.provideRxGoogleOCR(contextProvider.get(), ocrLanguageHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxGoogleCloudVision> create(CameraModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<OCRLanguageHelper> ocrLanguageHelperProvider) {
    return new CameraModule_ProvideRxGoogleOCRFactory(module, contextProvider, ocrLanguageHelperProvider);
  }

  /** Proxies {@link CameraModule#provideRxGoogleOCR(Context, OCRLanguageHelper)}. */
  public static RxGoogleCloudVision proxyProvideRxGoogleOCR(CameraModule instance, Context context,
      OCRLanguageHelper ocrLanguageHelper) {
    // Direct module call without providers or the null check.
    return instance.provideRxGoogleOCR(context, ocrLanguageHelper);
  }
}
