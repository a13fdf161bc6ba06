/*
 * Builds a PremiumPriridexDI from a Context, a PremiumHelper and a Billing object, each taken from
 * its own provider, and hands them to ApplicationModule. get() is the checked path used through
 * the Factory interface. create() wraps the providers in a new factory, and the static proxy calls
 * the module directly with arguments the caller already holds.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.priridex.premium.dependencyInjection.PremiumPriridexDI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

/**
 * Dagger factory for PremiumPriridexDI. It keeps no instance, so each get() asks the module again.
 */
public final class ApplicationModule_ProvidePremiumPriridexDIFactory implements Factory<PremiumPriridexDI> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PremiumHelper> premiumHelperProvider;

  private final Provider<Billing> billingProvider;

  public ApplicationModule_ProvidePremiumPriridexDIFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<Billing> billingProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.premiumHelperProvider = premiumHelperProvider;
    this.billingProvider = billingProvider;
  }

  @Override
  public PremiumPriridexDI get() {
    // Java evaluates the three provider calls left to right, so the Context, PremiumHelper and
    // Billing are fetched in that order before the module runs. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePremiumPriridexDI(contextProvider.get(), premiumHelperProvider.get(), billingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumPriridexDI> create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<PremiumHelper> premiumHelperProvider,
      Provider<Billing> billingProvider) {
    return new ApplicationModule_ProvidePremiumPriridexDIFactory(module, contextProvider, premiumHelperProvider, billingProvider);
  }

  /**
   * Skips the null check that get() applies, so a null from the module is returned as is.
   */
  public static PremiumPriridexDI proxyProvidePremiumPriridexDI(ApplicationModule instance,
      Context context, PremiumHelper premiumHelper, Billing billing) {
    return instance.providePremiumPriridexDI(context, premiumHelper, billing);
  }
}
