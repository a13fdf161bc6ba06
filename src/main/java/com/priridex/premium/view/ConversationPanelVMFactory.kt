/*
 * Gives ViewModelProvider the panel view model, built with the context, premium helper and billing
 * that Dagger supplied to this factory.
 */
package com.priridex.premium.view

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellevex.premium.PremiumHelper
import org.solovyev.android.checkout.Billing

class ConversationPanelVMFactory(private val context: Context, private val premiumHelper: PremiumHelper, private val billing: Billing) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only the exact class matches. Any other class, subclasses included, gets
        // IllegalArgumentException, and the cast holds because modelClass is exactly
        // ConversationPanelVM.
        if (modelClass == ConversationPanelVM::class.java)
            return ConversationPanelVM(context, premiumHelper, billing) as T
        throw IllegalArgumentException("El ViewModel '$modelClass' no está implementado en esta fábrica")
    }
}
