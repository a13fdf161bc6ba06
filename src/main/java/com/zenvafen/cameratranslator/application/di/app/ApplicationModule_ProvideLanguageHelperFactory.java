/*
 * Provides the LanguageHelper by passing a Context from its provider to
 * ApplicationModule.provideLanguageHelper. The preference, history, OCR and presenter factories in
 * this package take a LanguageHelper as input. Each of them holds a Provider<LanguageHelper> and
 * resolves it inside its own get().
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.helper.translate.LanguageHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageHelperFactory implements Factory<LanguageHelper> {
  private final ApplicationModule module;

  /**
   * Resolved inside get(), so the Context binding only has to be usable when a helper is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideLanguageHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LanguageHelper get() {
    // A null helper fails here with NullPointerException instead of showing up later in a
    // dependent factory.
    return Preconditions.checkNotNull(module.provideLanguageHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageHelper> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideLanguageHelperFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideLanguageHelper(Context)}. */
  public static LanguageHelper proxyProvideLanguageHelper(ApplicationModule instance,
      Context context) {
    return instance.provideLanguageHelper(context);
  }
}
