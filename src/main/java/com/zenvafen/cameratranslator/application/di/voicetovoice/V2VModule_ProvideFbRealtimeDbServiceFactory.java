/*
 * Makes V2VModule.provideFbRealtimeDbService available as a Dagger Factory. The module is the only
 * input, and get() calls it again on each request rather than keeping the first result.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V2VModule_ProvideFbRealtimeDbServiceFactory
    implements Factory<FbRealtimeDbService> {
  private final V2VModule module;

  public V2VModule_ProvideFbRealtimeDbServiceFactory(V2VModule module) {
    this.module = module;
  }

  @Override
  public FbRealtimeDbService get() {
    // Whether repeated get() calls share one service is decided by the module method alone, since
    // this class stores nothing but the module.
    return Preconditions.checkNotNull(
        module.provideFbRealtimeDbService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FbRealtimeDbService> create(V2VModule module) {
    return new V2VModule_ProvideFbRealtimeDbServiceFactory(module);
  }

  /** Proxies {@link V2VModule#provideFbRealtimeDbService()} */
  public static FbRealtimeDbService proxyProvideFbRealtimeDbService(V2VModule instance) {
    return instance.provideFbRealtimeDbService();
  }
}
