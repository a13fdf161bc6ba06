/*
 * Supplies the PremiumHelper binding by calling the module's providesPremiumHelper on each get. It
 * has no dependencies of its own and does no caching.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.sellevex.premium.PremiumHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumModule_ProvidesPremiumHelperFactory implements Factory<PremiumHelper> {
  private final PremiumModule module;

  public PremiumModule_ProvidesPremiumHelperFactory(PremiumModule module) {
    this.module = module;
  }

  @Override
  public PremiumHelper get() {
    // A null result throws a NullPointerException instead of reaching an injection site.
    return Preconditions.checkNotNull(module.providesPremiumHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PremiumHelper> create(PremiumModule module) {
    return new PremiumModule_ProvidesPremiumHelperFactory(module);
  }
}
