/*
 * Exposes ApplicationModule's argument-free provideRxScheduler as a Factory, with a null check in
 * get() and an unchecked static shortcut.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.helper.rx.RxScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRxSchedulerFactory implements Factory<RxScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRxSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxScheduler get() {
    // No instance is kept here, so every get() reaches the module. A null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRxScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxScheduler> create(ApplicationModule module) {
    return new ApplicationModule_ProvideRxSchedulerFactory(module);
  }

  /**
   * Unlike get(), this passes a null result through.
   */
  public static RxScheduler proxyProvideRxScheduler(ApplicationModule instance) {
    return instance.provideRxScheduler();
  }
}
