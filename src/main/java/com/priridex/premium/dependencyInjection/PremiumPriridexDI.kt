package com.priridex.premium.dependencyInjection

import android.content.Context
import com.sellevex.premium.PremiumHelper
import org.solovyev.android.checkout.Billing

class PremiumPriridexDI(context: Context, premiumHelper: PremiumHelper, billing: Billing) {
    /**
     * Each PremiumPriridexDI builds its own component, so scoped objects are shared only within one
     * instance.
     */
    val premiumPriridexComponent: PremiumPriridexComponent = DaggerPremiumPriridexComponent.builder()
            .premiumPriridexModule(PremiumPriridexModule(context, premiumHelper, billing))
            .build()

    interface Provider {

        val premiumPriridexDI: PremiumPriridexDI
    }
}
