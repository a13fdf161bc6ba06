/*
 * Supplies V2VModule's GsonConverterFactory as a Dagger Factory; get asks the module again on each
 * call and rejects a null result.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class V2VModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final V2VModule module;

  public V2VModule_ProvideGsonConverterFactoryFactory(V2VModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGsonConverterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverterFactory> create(V2VModule module) {
    return new V2VModule_ProvideGsonConverterFactoryFactory(module);
  }

  /** Proxies {@link V2VModule#provideGsonConverterFactory()} */
  public static GsonConverterFactory proxyProvideGsonConverterFactory(V2VModule instance) {
    // Calls the module directly, skipping the null check that get applies.
    return instance.provideGsonConverterFactory();
  }
}
