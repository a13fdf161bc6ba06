/*
 * Dagger factory for NaverTranslateService that resolves a Gson from its provider on each get()
 * and hands it to CameraModule.provideNaverTranslateService. A null return from the module is
 * turned into a NullPointerException carrying the message shown.
 */
package com.zenvafen.cameratranslator.camera.di;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final CameraModule module;

  private final javax.inject.Provider<Gson> gsonProvider;

  public CameraModule_ProvideNaverTranslateServiceFactory(CameraModule module, javax.inject.Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NaverTranslateService get() {
    // Gson is looked up before the module call; if that provider fails, the module is never
    // invoked.
    return Preconditions.checkNotNull(
        module.provideNaverTranslateService(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NaverTranslateService> create(CameraModule module, javax.inject.Provider<Gson> gsonProvider) {
    return new CameraModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  /** Proxies {@link CameraModule#provideNaverTranslateService(Gson)}. */
  public static NaverTranslateService proxyProvideNaverTranslateService(CameraModule instance,
      Gson gson) {
    // Direct call with a caller-supplied Gson, without the null check.
    return instance.provideNaverTranslateService(gson);
  }
}
