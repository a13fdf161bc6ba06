/*
 * Dagger factory that turns PremiumPriridexModule's provide method into a Factory, which the
 * component then wraps in its caching provider.
 */
package com.priridex.premium.dependencyInjection;

import com.priridex.premium.view.ConversationPanelVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory implements Factory<ConversationPanelVMFactory> {
  private final PremiumPriridexModule module;

  public PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory(PremiumPriridexModule module) {
    this.module = module;
  }

  @Override
  public ConversationPanelVMFactory get() {
    // Unlike the proxy below, get asks the module again on each call, and it throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideConversationPanelVMFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create does no null check on the module, because the component's Builder has already refused a
   * null one.
   */
  public static Factory<ConversationPanelVMFactory> create(PremiumPriridexModule module) {
    return new PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory(module);
  }

  /** Proxies {@link PremiumPriridexModule#provideConversationPanelVMFactory()}. */
  public static ConversationPanelVMFactory proxyProvideConversationPanelVMFactory(PremiumPriridexModule instance) {
    return instance.provideConversationPanelVMFactory();
  }
}
