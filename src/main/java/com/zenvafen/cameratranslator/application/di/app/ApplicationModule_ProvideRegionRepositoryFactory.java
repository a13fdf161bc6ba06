/*
 * Supplies a RegionRepository that ApplicationModule builds from an Android Geocoder and a Google
 * Play services FusedLocationProviderClient, each drawn from its own provider. get() fetches both
 * inputs and checks the result for null. create() builds the factory from providers, and the
 * static proxy lets a caller that already holds both objects invoke the module without going
 * through providers.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.zenvafen.helper.location.RegionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRegionRepositoryFactory implements Factory<RegionRepository> {
  private final ApplicationModule module;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public ApplicationModule_ProvideRegionRepositoryFactory(ApplicationModule module,
      Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.module = module;
    this.geocoderProvider = geocoderProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public RegionRepository get() {
    // The Geocoder is fetched before the location client, following Java's left-to-right argument
    // order. A null repository throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRegionRepository(geocoderProvider.get(), fusedLocationProviderClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionRepository> create(ApplicationModule module,
      Provider<Geocoder> geocoderProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    return new ApplicationModule_ProvideRegionRepositoryFactory(module, geocoderProvider, fusedLocationProviderClientProvider);
  }

  /**
   * Returns whatever the module gives, null included, because no check is applied here.
   */
  public static RegionRepository proxyProvideRegionRepository(ApplicationModule instance,
      Geocoder geocoder, FusedLocationProviderClient fusedLocationProviderClient) {
    return instance.provideRegionRepository(geocoder, fusedLocationProviderClient);
  }
}
