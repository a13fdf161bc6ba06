/*
 * Supplies an android.location.Geocoder by passing a Context, resolved at request time, to
 * ApplicationModule.provideGeocoder and then null-checking the result. The static proxy makes the
 * same module call without the provider or the check.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final ApplicationModule module;

  /**
   * Looked up only inside get(), so building the factory does not yet need a Context.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGeocoderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The factory stores nothing, so each call yields whatever the module returns for a freshly
    // resolved Context. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideGeocoder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Geocoder> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGeocoderFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideGeocoder(Context)}. */
  public static Geocoder proxyProvideGeocoder(ApplicationModule instance, Context context) {
    return instance.provideGeocoder(context);
  }
}
