/*
 * Provides GoogleCredentials by calling ApplicationModule.provideGoogleCredentials, which needs no
 * inputs. GoogleCredentials is the input type of the BillingApiClient factory in this package.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.billing.googleaccountapi.GoogleCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGoogleCredentialsFactory implements Factory<GoogleCredentials> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGoogleCredentialsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GoogleCredentials get() {
    // A null from the module throws NullPointerException with this message, and every get() calls
    // the module again.
    return Preconditions.checkNotNull(module.provideGoogleCredentials(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleCredentials> create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleCredentialsFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideGoogleCredentials()}. */
  public static GoogleCredentials proxyProvideGoogleCredentials(ApplicationModule instance) {
    // Calls the module directly, without the null check.
    return instance.provideGoogleCredentials();
  }
}
