/*
 * Supplies the objects that PremiumPriridexComponent needs: it keeps the context, PremiumHelper
 * and Billing passed to its constructor and gives all three to each ConversationPanelVMFactory it
 * creates.
 */
package com.priridex.premium.dependencyInjection

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.priridex.premium.view.ConversationPanelVMFactory
import dagger.Module
import dagger.Provides
import org.solovyev.android.checkout.Billing

@Module
class PremiumPriridexModule(private val context: Context, private val premiumHelper: PremiumHelper, private val billing: Billing) {

    /**
     * Scoped to PremiumPriridex, so one component returns the same factory on every request.
     */
    @Provides
    @Scopes.PremiumPriridex
    fun provideConversationPanelVMFactory(): ConversationPanelVMFactory {
        return ConversationPanelVMFactory(context, premiumHelper, billing)
    }

}
