package com.zenvafen.cameratranslator.camera.di;

import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PriridexAPIHelper, which has no dependencies. get() calls the module every time, so any
 * single-instance reuse comes from whoever wraps this factory.
 */
public final class CameraModule_ProvidePriridexAPIHelperFactory implements Factory<PriridexAPIHelper> {
  private final CameraModule module;

  public CameraModule_ProvidePriridexAPIHelperFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public PriridexAPIHelper get() {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(
        module.providePriridexAPIHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriridexAPIHelper> create(CameraModule module) {
    return new CameraModule_ProvidePriridexAPIHelperFactory(module);
  }

  /** Proxies {@link CameraModule#providePriridexAPIHelper()}. */
  public static PriridexAPIHelper proxyProvidePriridexAPIHelper(CameraModule instance) {
    return instance.providePriridexAPIHelper();
  }
}
