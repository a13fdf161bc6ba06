/*
 * Supplies Translator values to the Dagger graph by forwarding each get() to
 * ApplicationModule.provideTranslator and rejecting null.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.helper.translate.Translator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideTranslatorFactory implements Factory<Translator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideTranslatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Translator get() {
    // No result is stored, so each call goes back to the module, and a null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTranslator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Translator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideTranslatorFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideTranslator()} */
  public static Translator proxyProvideTranslator(ApplicationModule instance) {
    // Makes the same module call with the null check skipped.
    return instance.provideTranslator();
  }
}
