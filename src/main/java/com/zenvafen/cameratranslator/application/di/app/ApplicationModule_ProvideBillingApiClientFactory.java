/*
 * Supplies a BillingApiClient built by ApplicationModule.provideBillingApiClient from
 * GoogleCredentials that a provider looks up at request time. create() builds the factory while
 * the graph is wired, and get() does the lookup and the null check. The static proxy runs the same
 * module method with credentials passed in.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.billing.billingapi.BillingApiClient;
import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBillingApiClientFactory implements Factory<BillingApiClient> {
  private final ApplicationModule module;

  /**
   * Resolved on each get() call, so the credentials come from whatever the graph binds at that
   * moment.
   */
  private final Provider<GoogleCredentials> googleCredentialsProvider;

  public ApplicationModule_ProvideBillingApiClientFactory(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    this.module = module;
    this.googleCredentialsProvider = googleCredentialsProvider;
  }

  @Override
  public BillingApiClient get() {
    // A null client from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(module.provideBillingApiClient(googleCredentialsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BillingApiClient> create(ApplicationModule module,
      Provider<GoogleCredentials> googleCredentialsProvider) {
    return new ApplicationModule_ProvideBillingApiClientFactory(module, googleCredentialsProvider);
  }

  /** Proxies {@link ApplicationModule#provideBillingApiClient(GoogleCredentials)}. */
  public static BillingApiClient proxyProvideBillingApiClient(ApplicationModule instance,
      GoogleCredentials googleCredentials) {
    // Bypasses both the provider and the null check of get().
    return instance.provideBillingApiClient(googleCredentials);
  }
}
