/*
 * Supplies the SubscriptionReminderRepository binding by handing a Context from the injected
 * provider to the module's providesSubscriptionsReminder on each get call.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PremiumModule_ProvidesSubscriptionsReminderFactory implements Factory<SubscriptionReminderRepository> {
  private final PremiumModule module;

  /**
   * Queried on every get, so each repository build receives whatever Context the provider returns
   * at that moment.
   */
  private final Provider<Context> contextProvider;

  public PremiumModule_ProvidesSubscriptionsReminderFactory(PremiumModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionReminderRepository get() {
    // Null results are rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesSubscriptionsReminder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SubscriptionReminderRepository> create(PremiumModule module,
      Provider<Context> contextProvider) {
    return new PremiumModule_ProvidesSubscriptionsReminderFactory(module, contextProvider);
  }
}
