/*
 * Hands out the checkout library's Billing object by calling ApplicationModule.provideBilling,
 * which takes no dependencies, and rejects a null result.
 */
package com.zenvafen.cameratranslator.application.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.solovyev.android.checkout.Billing;

public final class ApplicationModule_ProvideBillingFactory implements Factory<Billing> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBillingFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Billing get() {
    // The factory holds no instance of its own, so each get() calls provideBilling again. A null
    // return throws NullPointerException.
    return Preconditions.checkNotNull(module.provideBilling(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Billing> create(ApplicationModule module) {
    return new ApplicationModule_ProvideBillingFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideBilling()}. */
  public static Billing proxyProvideBilling(ApplicationModule instance) {
    return instance.provideBilling();
  }
}
