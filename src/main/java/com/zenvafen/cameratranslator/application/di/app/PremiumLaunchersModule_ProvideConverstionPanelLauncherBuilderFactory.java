/*
 * Supplies a ConversationPanelLauncher to the Dagger graph. create wraps a PremiumLaunchersModule,
 * and each call to get asks the module's provideConverstionPanelLauncherBuilder for a result.
 * Nothing is cached here, so any scoping comes from whatever holds this factory.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory implements Factory<ConversationPanelLauncher> {
  private final PremiumLaunchersModule module;

  public PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(
      PremiumLaunchersModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelLauncher get() {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideConverstionPanelLauncherBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationPanelLauncher> create(PremiumLaunchersModule module) {
    return new PremiumLaunchersModule_ProvideConverstionPanelLauncherBuilderFactory(module);
  }
}
