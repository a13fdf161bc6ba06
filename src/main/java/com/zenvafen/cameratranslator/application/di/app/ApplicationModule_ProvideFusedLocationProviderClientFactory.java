/*
 * Supplies a Play services FusedLocationProviderClient by passing a Context from its provider into
 * ApplicationModule.provideFusedLocationProviderClient. Graph wiring creates the factory through
 * create(). Each get() resolves the context, invokes the module and checks that the result is not
 * null. The static proxy lets callers run the module method with their own Context.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final ApplicationModule module;

  /**
   * The Context is kept behind a Provider so it is resolved on each get(), not at construction.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideFusedLocationProviderClientFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // Throws NullPointerException with this message if the module hands back null; the factory
    // keeps no client between calls.
    return Preconditions.checkNotNull(module.provideFusedLocationProviderClient(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FusedLocationProviderClient> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideFusedLocationProviderClientFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideFusedLocationProviderClient(Context)}. */
  public static FusedLocationProviderClient proxyProvideFusedLocationProviderClient(
      ApplicationModule instance, Context context) {
    // No null check is applied on this path.
    return instance.provideFusedLocationProviderClient(context);
  }
}
