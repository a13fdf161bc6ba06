/*
 * Provides the GoogleTranslateService by calling ApplicationModule.provideGoogleTranslateService,
 * which takes no arguments, and refuses a null result. create() builds the factory for the graph,
 * and the static proxy exposes the bare module call.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.translate.google.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleTranslateServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {
    // No instance is kept here, so every get() reaches the module. A null return raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGoogleTranslateService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleTranslateService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleTranslateServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideGoogleTranslateService()}. */
  public static GoogleTranslateService proxyProvideGoogleTranslateService(ApplicationModule instance) {
    return instance.provideGoogleTranslateService();
  }
}
