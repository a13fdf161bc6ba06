package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.talkaoapi.PriridexApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PriridexApiClient. It holds no instance, so repeated get() calls reach the
 * module each time.
 */
public final class ApplicationModule_ProvidePriridexApiClientFactory implements Factory<PriridexApiClient> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePriridexApiClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PriridexApiClient get() {
    // A null from providePriridexApiClient becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePriridexApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriridexApiClient> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePriridexApiClientFactory(module);
  }

  public static PriridexApiClient proxyProvidePriridexApiClient(ApplicationModule instance) {
    // Null passes through here.
    return instance.providePriridexApiClient();
  }
}
