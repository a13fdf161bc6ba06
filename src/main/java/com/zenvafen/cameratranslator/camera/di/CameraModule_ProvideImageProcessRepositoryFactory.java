/*
 * Dagger factory for ImageProcessRepository. It holds the module and a Context provider, resolves
 * the Context on every get(), and passes it to CameraModule.provideImageProcessRepository. A null
 * result is rejected with NullPointerException.
 */
package com.zenvafen.cameratranslator.camera.di;

import android.content.Context;

import com.zenvafen.cameratranslator.repositories.ImageProcessRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraModule_ProvideImageProcessRepositoryFactory implements Factory<ImageProcessRepository> {
  private final CameraModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public CameraModule_ProvideImageProcessRepositoryFactory(CameraModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageProcessRepository get() {
    // The context is fetched from its provider on each call rather than cached, so a new
    // repository is built from whatever Context the provider currently yields.
    return Preconditions.checkNotNull(
        module.provideImageProcessRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageProcessRepository> create(CameraModule module, javax.inject.Provider<Context> contextProvider) {
    return new CameraModule_ProvideImageProcessRepositoryFactory(module, contextProvider);
  }

  /** Proxies {@link CameraModule#provideImageProcessRepository(Context)}. */
  public static ImageProcessRepository proxyProvideImageProcessRepository(CameraModule instance,
      Context context) {
    // Lets callers pass a Context themselves, bypassing the provider and the null check.
    return instance.provideImageProcessRepository(context);
  }
}
