/*
 * Builds the ConnectPremiumLauncherFactories binding from a ConversationPanelLauncher taken from
 * the injected provider. This makes the connect feature's premium launchers depend on the
 * conversation panel launcher binding.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvideConnectPremiumLauncherFactoriesFactory implements Factory<ConnectPremiumLauncherFactories> {
  private final PremiumModule module;

  /**
   * Resolved on every get call, so whether each call yields a new launcher depends on how this
   * provider is scoped.
   */
  private final Provider<ConversationPanelLauncher> conversationPanelLauncherProvider;

  public PremiumModule_ProvideConnectPremiumLauncherFactoriesFactory(PremiumModule module,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider) {
    this.module = module;
    this.conversationPanelLauncherProvider = conversationPanelLauncherProvider;
  }

  @Override
  public ConnectPremiumLauncherFactories get() {
    // The launcher is obtained before the module method runs, so a failure there stops creation. A
    // null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideConnectPremiumLauncherFactories(conversationPanelLauncherProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectPremiumLauncherFactories> create(PremiumModule module,
      Provider<ConversationPanelLauncher> conversationPanelLauncherProvider) {
    return new PremiumModule_ProvideConnectPremiumLauncherFactoriesFactory(module, conversationPanelLauncherProvider);
  }
}
