/*
 * Factory that builds the Google translate service through HomeModule and throws
 * NullPointerException if the module method returns null. A static proxy calls the same module
 * method directly, without that check.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final HomeModule module;

  public HomeModule_ProvideGoogleTranslateServiceFactory(HomeModule module) {
    this.module = module;
  }

  /**
   * Caches nothing: each call builds a new service through the module.
   */
  @Override
  public GoogleTranslateService get() {
    return Preconditions.checkNotNull(
        module.provideGoogleTranslateService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleTranslateService> create(HomeModule module) {
    return new HomeModule_ProvideGoogleTranslateServiceFactory(module);
  }

  public static GoogleTranslateService proxyProvideGoogleTranslateService(HomeModule instance) {
    return instance.provideGoogleTranslateService();
  }
}
