/*
 * Factory for the Naver translate service. On each get() it pulls a Gson from its provider and
 * passes it to HomeModule, rejecting a null result with NullPointerException.
 */
package com.zenvafen.cameratranslator.home.di;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final HomeModule module;

  private final Provider<Gson> gsonProvider;

  public HomeModule_ProvideNaverTranslateServiceFactory(HomeModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  /**
   * The Gson provider is asked before the module method runs, so a failure there stops
   * construction.
   */
  @Override
  public NaverTranslateService get() {
    return Preconditions.checkNotNull(
        module.provideNaverTranslateService(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NaverTranslateService> create(HomeModule module,
      Provider<Gson> gsonProvider) {
    return new HomeModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  /**
   * Skips both the provider and the null check; the caller supplies the Gson directly.
   */
  public static NaverTranslateService proxyProvideNaverTranslateService(HomeModule instance,
      Gson gson) {
    return instance.provideNaverTranslateService(gson);
  }
}
