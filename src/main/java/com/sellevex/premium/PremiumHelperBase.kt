package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher
import org.solovyev.android.checkout.Purchase

/**
 * Keeps the premium state for the running process; the app lists its subscriptions. The state
 * starts as "not premium" and changes only through the licence chain or a verified purchase.
 */
abstract class PremiumHelperBase : PremiumHelper {

    @Volatile
    private var premium = false

    override fun isUserPremium(): Boolean = premium

    override fun setUserPremium(premium: Boolean) {
        this.premium = premium
    }

    override fun processPurchase(purchase: Purchase) {
        if (purchase.state == Purchase.State.PURCHASED && getAllSubscriptions().any { it.productId == purchase.sku }) {
            premium = true
        }
    }

    override fun openPremiumActivity(launcher: PremiumActivityLauncher) {
        launcher.launch()
    }
}
