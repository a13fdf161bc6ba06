/*
 * Exposes ApplicationModule's argument-free providesRemoteConfigHelper as a Factory of
 * RemoteConfigHelper, adding a null check in get() but not in the static proxy.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidesRemoteConfigHelperFactory implements Factory<RemoteConfigHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesRemoteConfigHelperFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigHelper get() {
    // Because this class stores nothing, every get() asks the module again. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesRemoteConfigHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteConfigHelper> create(ApplicationModule module) {
    return new ApplicationModule_ProvidesRemoteConfigHelperFactory(module);
  }

  /**
   * Returns the module's result with no null check.
   */
  public static RemoteConfigHelper proxyProvidesRemoteConfigHelper(ApplicationModule instance) {
    return instance.providesRemoteConfigHelper();
  }
}
