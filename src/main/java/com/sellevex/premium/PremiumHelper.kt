package com.sellevex.premium

import com.sellevex.premium.launcher.PremiumActivityLauncher
import org.solovyev.android.checkout.Purchase

/**
 * The app's premium state and its subscription catalogue.
 */
interface PremiumHelper {

    fun isUserPremium(): Boolean

    /** Set by the start-up licence chain (see checkIfUserIsPremium). */
    fun setUserPremium(premium: Boolean)

    /** A purchase that Checkout's purchase flow has just verified. */
    fun processPurchase(purchase: Purchase)

    fun getAllSubscriptions(): List<SubscriptionInfo>

    fun getSubscriptionLimitedOffer(): SubscriptionInfo

    fun getSubscriptionWeekly(): SubscriptionInfo

    fun getSubscriptionMonthly(): SubscriptionInfo

    fun getSubscriptionYearly(): SubscriptionInfo

    fun getSubscriptionYearlyTrial(): SubscriptionInfo

    fun openPremiumActivity(launcher: PremiumActivityLauncher)
}
