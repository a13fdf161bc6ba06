/*
 * Exposes ApplicationModule's argument-free provideVoiceToVoiceHistoryManager as a Factory of
 * V2VOneDeviceItemsManager, with a null-checked get() and an unchecked static shortcut.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.zenvafen.translateconnect.core.model.V2VOneDeviceItemsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideVoiceToVoiceHistoryManagerFactory implements Factory<V2VOneDeviceItemsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVoiceToVoiceHistoryManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public V2VOneDeviceItemsManager get() {
    // No instance is kept, so each call reaches the module. A null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideVoiceToVoiceHistoryManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<V2VOneDeviceItemsManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideVoiceToVoiceHistoryManagerFactory(module);
  }

  /**
   * Passes a null result through, unlike get().
   */
  public static V2VOneDeviceItemsManager proxyProvideVoiceToVoiceHistoryManager(
      ApplicationModule instance) {
    return instance.provideVoiceToVoiceHistoryManager();
  }
}
