/*
 * Offers V2VModule.provideRxJava2CallAdapterFactory as a Factory. Its result is one of the inputs
 * that V2VModule_ProvideConnectDIManagerFactory and
 * V2VModule_ProvideTranslateVoiceToVoiceRetrofitFactory accept through their providers.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class V2VModule_ProvideRxJava2CallAdapterFactoryFactory
    implements Factory<RxJava2CallAdapterFactory> {
  private final V2VModule module;

  public V2VModule_ProvideRxJava2CallAdapterFactoryFactory(V2VModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // Each call reaches the module anew. A null return throws NullPointerException rather than
    // passing null on to the Retrofit or ConnectDIManager factories that take this type.
    return Preconditions.checkNotNull(
        module.provideRxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(V2VModule module) {
    return new V2VModule_ProvideRxJava2CallAdapterFactoryFactory(module);
  }

  /** Proxies {@link V2VModule#provideRxJava2CallAdapterFactory()} */
  public static RxJava2CallAdapterFactory proxyProvideRxJava2CallAdapterFactory(V2VModule instance) {
    return instance.provideRxJava2CallAdapterFactory();
  }
}
