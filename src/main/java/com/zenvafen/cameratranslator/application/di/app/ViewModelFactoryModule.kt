/*
 * Binds MainActivityVMFactory as an app-scoped singleton and gives it the
 * SubscriptionReminderRepository from PremiumModule, so every MainActivityViewModel it creates
 * shares that one repository.
 */
package com.zenvafen.cameratranslator.application.di.app

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.cameratranslator.application.di.DaggerScope
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory
import dagger.Module
import dagger.Provides

@Module
class ViewModelFactoryModule
{
    @DaggerScope.ApplicationScope
    @Provides
    fun provideMainViewModelFactory(subscriptionReminderRepository: SubscriptionReminderRepository) : MainActivityVMFactory
    {
        return MainActivityVMFactory(subscriptionReminderRepository)
    }
}
