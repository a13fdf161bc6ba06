/*
 * Produces a retrofit2.Retrofit through V2VModule.provideTranslateVoiceToVoiceRetrofit from a
 * context, a GsonConverterFactory and an RxJava2CallAdapterFactory. The constructor or create
 * stores the module and three providers. get() resolves the providers and calls the module, and
 * the static proxy makes the same module call with values the caller passes.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class V2VModule_ProvideTranslateVoiceToVoiceRetrofitFactory
    implements Factory<Retrofit> {
  private final V2VModule module;

  /**
   * Resolved first in get(). Nothing here checks which Context it yields; the module decides how
   * it is used.
   */
  private final Provider<Context> contextProvider;

  /**
   * Resolved second in get(). No factory in this package supplies GsonConverterFactory, so it has
   * to come from whoever builds this class.
   */
  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  /**
   * V2VModule_ProvideRxJava2CallAdapterFactoryFactory in this package produces this type, so the
   * same module can be the source of both this input and the Retrofit.
   */
  private final Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider;

  /**
   * Keeps references only, so no Retrofit or converter exists until the first get().
   */
  public V2VModule_ProvideTranslateVoiceToVoiceRetrofitFactory(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.rxJava2CallAdapterFactoryProvider = rxJava2CallAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The context, then the converter factory, then the call adapter factory, matching the module
    // method's parameter order. Nothing is cached, so each get() returns whatever Retrofit the
    // module builds on that call. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTranslateVoiceToVoiceRetrofit(
            contextProvider.get(), gsonConverterFactoryProvider.get(), rxJava2CallAdapterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor but returns the Factory<Retrofit> interface type, so callers need not
   * name this class.
   */
  public static Factory<Retrofit> create(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<RxJava2CallAdapterFactory> rxJava2CallAdapterFactoryProvider) {
    return new V2VModule_ProvideTranslateVoiceToVoiceRetrofitFactory(
        module, contextProvider, gsonConverterFactoryProvider, rxJava2CallAdapterFactoryProvider);
  }

  /**
   * Proxies {@link V2VModule#provideTranslateVoiceToVoiceRetrofit(Context, GsonConverterFactory, RxJava2CallAdapterFactory)}
   */
  public static Retrofit proxyProvideTranslateVoiceToVoiceRetrofit(
      V2VModule instance,
      Context context,
      GsonConverterFactory gsonConverterFactory,
      RxJava2CallAdapterFactory rxJava2CallAdapterFactory) {
    // Passes the three values in the same order get() uses. There is no null check, so a null
    // Retrofit from the module comes back unchanged.
    return instance.provideTranslateVoiceToVoiceRetrofit(context, gsonConverterFactory, rxJava2CallAdapterFactory);
  }
}
