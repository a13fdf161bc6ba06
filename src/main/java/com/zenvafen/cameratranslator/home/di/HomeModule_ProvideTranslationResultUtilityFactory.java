/*
 * Factory for the translation result utility. It calls HomeModule on every get(), so each request
 * gets a new instance bound to the module's activity. A null return throws NullPointerException
 * with the fixed message.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.cameratranslator.translation.TranslationResultUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideTranslationResultUtilityFactory implements Factory<TranslationResultUtility> {
  private final HomeModule module;

  public HomeModule_ProvideTranslationResultUtilityFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public TranslationResultUtility get() {
    return Preconditions.checkNotNull(
        module.provideTranslationResultUtility(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationResultUtility> create(HomeModule module) {
    return new HomeModule_ProvideTranslationResultUtilityFactory(module);
  }
}
