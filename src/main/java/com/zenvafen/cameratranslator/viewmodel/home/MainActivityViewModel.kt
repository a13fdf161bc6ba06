/*
 * Wraps the subscription reminder repository for the main screen and turns its reactive calls into
 * blocking ones. These read which subscription to remind about, before or after expiry, and mark
 * that reminder as shown.
 */
package com.zenvafen.cameratranslator.viewmodel.home

import androidx.lifecycle.ViewModel
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import timber.log.Timber

class MainActivityViewModel(private val subscriptionReminderRepository: SubscriptionReminderRepository) : ViewModel() {

    /**
     * blockingAwait blocks the calling thread until the write finishes and rethrows any error,
     * which nothing here catches.
     */
    fun subscriptionPostExpirationShowed(subscriptionId: String) = subscriptionReminderRepository.setSubscriptionReminderShowed(subscriptionId).blockingAwait()

    fun getSubscriptionReminderPostExpiration() : String?
    {
        try
        {
            // This blocks the caller, and a RuntimeException is logged and makes the method return
            // null.
            return subscriptionReminderRepository.getSubscriptionForRemind().blockingGet()
        }
        catch (exception: RuntimeException)
        {
            Timber.e(exception,"Error al obtener la suscripción que acaba de expirar")
        }

        return null
    }

    fun subscriptionPreExpirationShowed(subscriptionId: String) = subscriptionReminderRepository.setShowedExpirationReminder(subscriptionId).blockingAwait()

    fun getSubscriptionReminderPreExpiration() : String?
    {
        try {
            return subscriptionReminderRepository.getScheduledExpirationReminderForToday().blockingGet()
        }
        catch (exception: RuntimeException)
        {
            Timber.e(exception,"Error al obtener la suscripción que está a punto de expirar")
        }

        return null
    }
}
