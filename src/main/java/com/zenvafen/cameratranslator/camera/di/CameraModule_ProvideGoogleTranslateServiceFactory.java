/*
 * Dagger factory that supplies GoogleTranslateService by calling
 * CameraModule.provideGoogleTranslateService on each get(). It throws NullPointerException if the
 * module returns null; reuse of a single instance comes from whatever scoped wrapper the component
 * puts around this factory.
 */
package com.zenvafen.cameratranslator.camera.di;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final CameraModule module;

  public CameraModule_ProvideGoogleTranslateServiceFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {
    return Preconditions.checkNotNull(
        module.provideGoogleTranslateService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleTranslateService> create(CameraModule module) {
    return new CameraModule_ProvideGoogleTranslateServiceFactory(module);
  }

  /** Proxies {@link CameraModule#provideGoogleTranslateService()}. */
  public static GoogleTranslateService proxyProvideGoogleTranslateService(CameraModule instance) {
    // Calls the module directly and skips the null check that get() applies.
    return instance.provideGoogleTranslateService();
  }
}
