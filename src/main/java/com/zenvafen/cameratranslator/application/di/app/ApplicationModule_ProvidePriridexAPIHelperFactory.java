/*
 * Wraps ApplicationModule's argument-free providePriridexAPIHelper so the dependency graph can
 * request a PriridexAPIHelper through the Factory interface.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.talkaoapi.PriridexAPIHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for PriridexAPIHelper, which the module builds without injected arguments.
 */
public final class ApplicationModule_ProvidePriridexAPIHelperFactory implements Factory<PriridexAPIHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePriridexAPIHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PriridexAPIHelper get() {
    // A null from the module throws NullPointerException here. This class holds no result between
    // calls.
    return Preconditions.checkNotNull(
        module.providePriridexAPIHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PriridexAPIHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvidePriridexAPIHelperFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() performs.
   */
  public static PriridexAPIHelper proxyProvidePriridexAPIHelper(ApplicationModule instance) {
    return instance.providePriridexAPIHelper();
  }
}
