/*
 * Supplies the MainActivityVMFactory binding. Each get pulls a SubscriptionReminderRepository from
 * its provider and passes it to the module's provideMainViewModelFactory, which links the main
 * screen's view-model factory to the subscription reminder data.
 */
package com.zenvafen.cameratranslator.application.di.app;

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelFactoryModule_ProvideMainViewModelFactoryFactory implements Factory<MainActivityVMFactory> {
  private final ViewModelFactoryModule module;

  /**
   * Looked up on each get, so if the repository binding is unscoped, every new view-model factory
   * gets its own repository.
   */
  private final Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider;

  public ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(ViewModelFactoryModule module,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    this.module = module;
    this.subscriptionReminderRepositoryProvider = subscriptionReminderRepositoryProvider;
  }

  @Override
  public MainActivityVMFactory get() {
    // Any exception from the repository provider propagates before the module runs. A null factory
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMainViewModelFactory(subscriptionReminderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivityVMFactory> create(ViewModelFactoryModule module,
      Provider<SubscriptionReminderRepository> subscriptionReminderRepositoryProvider) {
    return new ViewModelFactoryModule_ProvideMainViewModelFactoryFactory(module, subscriptionReminderRepositoryProvider);
  }
}
