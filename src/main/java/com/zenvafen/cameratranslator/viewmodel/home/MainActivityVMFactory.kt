/*
 * Builds the home-screen ViewModels, giving the injected reminder repository to
 * MainActivityViewModel, while TabsFragmentVM takes no arguments.
 */
package com.zenvafen.cameratranslator.viewmodel.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository

class MainActivityVMFactory(private val subscriptionReminderRepository: SubscriptionReminderRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T
    {
        // Classes are matched by exact equality, so a subclass falls through to the
        // IllegalArgumentException at the end.
        if(modelClass == MainActivityViewModel::class.java)
            return MainActivityViewModel(subscriptionReminderRepository) as T
        if(modelClass == TabsFragmentVM::class.java)
            return TabsFragmentVM() as T
        else
            throw IllegalArgumentException("El ViewModel '$modelClass' no está implementado en esta fábrica")
    }
}
