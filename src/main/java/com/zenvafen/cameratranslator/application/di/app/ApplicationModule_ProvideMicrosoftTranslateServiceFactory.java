/*
 * Supplies the MicrosoftTranslatorServiceV3 client by passing a Context into
 * ApplicationModule.provideMicrosoftTranslateService. The Context is looked up through its
 * provider at request time. create() wires the factory into the graph, get() runs the module and
 * enforces a non-null result, and the static proxy makes the module call without that check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMicrosoftTranslateServiceFactory implements Factory<MicrosoftTranslatorServiceV3> {
  private final ApplicationModule module;

  /**
   * The Context is resolved lazily, on each get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMicrosoftTranslateServiceFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftTranslatorServiceV3 get() {
    // Each call asks the module again, and a null throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideMicrosoftTranslateService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MicrosoftTranslatorServiceV3> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMicrosoftTranslateServiceFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideMicrosoftTranslateService(Context)}. */
  public static MicrosoftTranslatorServiceV3 proxyProvideMicrosoftTranslateService(
      ApplicationModule instance, Context context) {
    return instance.provideMicrosoftTranslateService(context);
  }
}
