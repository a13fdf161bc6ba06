/*
 * Builds the NaverTranslateService by calling ApplicationModule.provideNaverTranslateService with
 * a Gson instance resolved through its provider when get() runs. Gson is the only input, and the
 * module method decides how it is used.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.google.gson.Gson;
import com.zenvafen.helper.translate.naver.NaverTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNaverTranslateServiceFactory implements Factory<NaverTranslateService> {
  private final ApplicationModule module;

  /**
   * Provider of the Gson instance passed to the module; it is fetched on each get().
   */
  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideNaverTranslateServiceFactory(ApplicationModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NaverTranslateService get() {
    // Throws NullPointerException with this message if the module returns null; nothing is stored
    // between calls.
    return Preconditions.checkNotNull(module.provideNaverTranslateService(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NaverTranslateService> create(ApplicationModule module,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideNaverTranslateServiceFactory(module, gsonProvider);
  }

  /** Proxies {@link ApplicationModule#provideNaverTranslateService(Gson)}. */
  public static NaverTranslateService proxyProvideNaverTranslateService(ApplicationModule instance,
      Gson gson) {
    // Uses the given Gson directly and skips the null check.
    return instance.provideNaverTranslateService(gson);
  }
}
