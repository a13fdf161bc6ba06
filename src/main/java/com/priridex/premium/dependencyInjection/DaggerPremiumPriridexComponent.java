/*
 * Builds the premium component. The Builder collects the required module, build passes it to the
 * constructor, and initialize wraps the module's factory in a caching provider that
 * conversationPanelVMFactory reads. The only way to get a component is builder(), then
 * premiumPriridexModule(...), then build().
 */
package com.priridex.premium.dependencyInjection;

import com.priridex.premium.view.ConversationPanelVMFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPremiumPriridexComponent implements PremiumPriridexComponent {
  private Provider<ConversationPanelVMFactory> provideConversationPanelVMFactoryProvider;

  private DaggerPremiumPriridexComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck makes the first get call the module's provide method and keep the result, so every
   * later call on this component returns that same factory.
   */
  private void initialize(final Builder builder) {
    this.provideConversationPanelVMFactoryProvider =
        DoubleCheck.provider(
            PremiumPriridexModule_ProvideConversationPanelVMFactoryFactory.create(
                builder.premiumPriridexModule));
  }

  @Override
  public ConversationPanelVMFactory conversationPanelVMFactory() {
    return provideConversationPanelVMFactoryProvider.get();
  }

  public static final class Builder {
    private PremiumPriridexModule premiumPriridexModule;

    private Builder() {
    }

    public PremiumPriridexComponent build() {
      // A builder whose module was never set fails here, not at the first lookup.
      if (premiumPriridexModule == null) {
        throw new IllegalStateException(PremiumPriridexModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPremiumPriridexComponent(this);
    }

    public Builder premiumPriridexModule(PremiumPriridexModule premiumPriridexModule) {
      this.premiumPriridexModule = Preconditions.checkNotNull(premiumPriridexModule);
      return this;
    }
  }
}
