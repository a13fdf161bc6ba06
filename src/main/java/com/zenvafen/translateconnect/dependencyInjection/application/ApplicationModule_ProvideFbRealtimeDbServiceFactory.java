/*
 * Lets the Dagger graph obtain an FbRealtimeDbService by passing requests to
 * ApplicationModule.provideFbRealtimeDbService. The module instance given at construction is the
 * only state, and the class does no caching of its own.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFbRealtimeDbServiceFactory implements Factory<FbRealtimeDbService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFbRealtimeDbServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FbRealtimeDbService get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideFbRealtimeDbService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FbRealtimeDbService> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFbRealtimeDbServiceFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideFbRealtimeDbService()} */
  public static FbRealtimeDbService proxyProvideFbRealtimeDbService(ApplicationModule instance) {
    // Makes the same module call without the null check.
    return instance.provideFbRealtimeDbService();
  }
}
