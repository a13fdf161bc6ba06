/*
 * Provides the PremiumHelper binding for the Dagger graph by calling
 * ApplicationModule.providePremiumHelper from get() and requiring a non-null result.
 */
package com.zenvafen.translateconnect.dependencyInjection.application;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePremiumHelperFactory implements Factory<PremiumHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePremiumHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    // Each request reaches the module method, and this class holds no copy of the helper.
    return Preconditions.checkNotNull(
        module.providePremiumHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePremiumHelperFactory(module);
  }

  /** Proxies {@link ApplicationModule#providePremiumHelper()} */
  public static PremiumHelper proxyProvidePremiumHelper(ApplicationModule instance) {
    // Returns the module's value as is, without the null check.
    return instance.providePremiumHelper();
  }
}
