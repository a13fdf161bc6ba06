package com.zenvafen.cameratranslator.camera.di;

import com.zenvafen.cameratranslator.translation.TranslationResultUtility;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for TranslationResultUtility. It takes no providers because the module builds the
 * utility from the activity it already holds, and every get() yields a new, null-checked instance.
 */
public final class CameraModule_ProvideTranslationResultUtilityFactory implements Factory<TranslationResultUtility> {
  private final CameraModule module;

  public CameraModule_ProvideTranslationResultUtilityFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public TranslationResultUtility get() {
    // No scoping appears in this path, so each call constructs a separate utility.
    return Preconditions.checkNotNull(
        module.provideTranslationResultUtility(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationResultUtility> create(CameraModule module) {
    return new CameraModule_ProvideTranslationResultUtilityFactory(module);
  }
}
