/*
 * Wraps HistoryFragmentModule.provideTranslationResultUtility as a Factory; every get builds a new
 * TranslationResultUtilityImpl around the activity the module holds.
 */
package com.zenvafen.cameratranslator.history.di;

import com.zenvafen.cameratranslator.translation.TranslationResultUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryFragmentModule_ProvideTranslationResultUtilityFactory implements Factory<TranslationResultUtility> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideTranslationResultUtilityFactory(HistoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public TranslationResultUtility get() {
    // Rejects a null from the module with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideTranslationResultUtility(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationResultUtility> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideTranslationResultUtilityFactory(module);
  }
}
