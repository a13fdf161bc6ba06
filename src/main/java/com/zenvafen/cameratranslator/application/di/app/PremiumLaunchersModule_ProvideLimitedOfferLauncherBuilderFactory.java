/*
 * Supplies a LimitedOfferPanelLauncher to the Dagger graph by passing a Context to the module's
 * provideLimitedOfferLauncherBuilder on each get call.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory implements Factory<LimitedOfferPanelLauncher> {
  private final PremiumLaunchersModule module;

  /**
   * Read on every get, not at construction, so the Context is resolved each time a launcher is
   * requested.
   */
  private final Provider<Context> contextProvider;

  public PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(
      PremiumLaunchersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LimitedOfferPanelLauncher get() {
    // The Context is fetched first and handed to the module. A null launcher result throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLimitedOfferLauncherBuilder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LimitedOfferPanelLauncher> create(PremiumLaunchersModule module,
      Provider<Context> contextProvider) {
    return new PremiumLaunchersModule_ProvideLimitedOfferLauncherBuilderFactory(module, contextProvider);
  }
}
