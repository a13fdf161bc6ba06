/*
 * Returns the EasyAppMod device-info object from ApplicationModule.provideEasyAppMod, which takes
 * no other inputs, through the Factory interface.
 */
package com.zenvafen.cameratranslator.application.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;

public final class ApplicationModule_ProvideEasyAppModFactory implements Factory<EasyAppMod> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideEasyAppModFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public EasyAppMod get() {
    // A null from the module becomes a NullPointerException here, and nothing is cached between
    // calls.
    return Preconditions.checkNotNull(module.provideEasyAppMod(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EasyAppMod> create(ApplicationModule module) {
    return new ApplicationModule_ProvideEasyAppModFactory(module);
  }
}
