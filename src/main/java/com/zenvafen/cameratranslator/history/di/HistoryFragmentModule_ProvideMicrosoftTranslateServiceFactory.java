/*
 * Builds MicrosoftTranslatorServiceV3 through HistoryFragmentModule, pulling the Context from a
 * separate Provider at each get so the module's provider method receives its parameter. The
 * factory itself keeps no instance, and every get creates a new service.
 */
package com.zenvafen.cameratranslator.history.di;

import android.content.Context;

import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryFragmentModule_ProvideMicrosoftTranslateServiceFactory implements Factory<MicrosoftTranslatorServiceV3> {
  private final HistoryFragmentModule module;

  /**
   * Resolved lazily: its get runs only when a service is requested, not when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  public HistoryFragmentModule_ProvideMicrosoftTranslateServiceFactory(HistoryFragmentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MicrosoftTranslatorServiceV3 get() {
    // The context is fetched first and handed to the module; a null service from the module throws
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideMicrosoftTranslateService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MicrosoftTranslatorServiceV3> create(HistoryFragmentModule module,
      Provider<Context> contextProvider) {
    return new HistoryFragmentModule_ProvideMicrosoftTranslateServiceFactory(module, contextProvider);
  }

  /** Proxies {@link HistoryFragmentModule#provideMicrosoftTranslateService(Context)}. */
  public static MicrosoftTranslatorServiceV3 proxyProvideMicrosoftTranslateService(
      HistoryFragmentModule instance, Context context) {
    // Takes the Context directly instead of through the provider and skips the null check.
    return instance.provideMicrosoftTranslateService(context);
  }
}
