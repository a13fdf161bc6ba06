/*
 * Turns a ConnectDIManager into a TranslateToUserManager via
 * V2VModule.provideTranslateToUserManager, as a Dagger Factory. The manager comes from a provider
 * on each get(), and the static proxy accepts one directly.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;
import com.zenvafen.translateconnect.dependencyInjection.ConnectDIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideTranslateToUserManagerFactory
    implements Factory<TranslateToUserManager> {
  private final V2VModule module;

  private final Provider<ConnectDIManager> connectDIManagerProvider;

  public V2VModule_ProvideTranslateToUserManagerFactory(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    this.module = module;
    this.connectDIManagerProvider = connectDIManagerProvider;
  }

  @Override
  public TranslateToUserManager get() {
    // The provider is asked before the module, so any failure in obtaining the ConnectDIManager
    // surfaces here before the module runs. A null from the module throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideTranslateToUserManager(connectDIManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToUserManager> create(
      V2VModule module, Provider<ConnectDIManager> connectDIManagerProvider) {
    return new V2VModule_ProvideTranslateToUserManagerFactory(module, connectDIManagerProvider);
  }

  /** Proxies {@link V2VModule#provideTranslateToUserManager(ConnectDIManager)} */
  public static TranslateToUserManager proxyProvideTranslateToUserManager(
      V2VModule instance, ConnectDIManager connectDIManager) {
    // Skips provider lookup and the null check, passing the given manager straight to the module.
    return instance.provideTranslateToUserManager(connectDIManager);
  }
}
