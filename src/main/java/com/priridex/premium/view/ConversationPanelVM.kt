/*
 * Keeps the premium panels' subscription options in a view model, so their prices outlive a
 * recreated panel activity. Each option is built from a PremiumHelper subscription with its plan
 * text and is recorded with its price format. loadPrices asks a started checkout for those SKUs
 * and swaps each known price into its option. Taps go from an option's binding through
 * onOptionSelected to whichever activity set it last, and onPurchased passes a finished purchase
 * to PremiumHelper.
 */
package com.priridex.premium.view

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.visual.PremiumOptionBinding
import com.zenvafen.premium.R
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.Billing
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase

/**
 * The subscription options the premium panels offer. Each shows its plan until the store's
 * inventory gives its price; a tap hands the option to the panel on screen, which buys it.
 */
class ConversationPanelVM(private val context: Context, private val premiumHelper: PremiumHelper, private val billing: Billing) : ViewModel() {

    /**
     * This is read at tap time, not when the options are built, so an activity can set or clear it
     * later; while it is null, taps do nothing.
     */
    var onOptionSelected: ((SubscriptionInfo) -> Unit)? = null

    /**
     * This must stay declared above the option properties, because Kotlin runs initialisers in
     * order and option writes to this map. Its insertion order makes loadPrices request the SKUs
     * as week, month, year, trial, then limited offer.
     */
    private val priceFormats = LinkedHashMap<PremiumOptionBinding, Int>()

    val optionWeek = option(premiumHelper.getSubscriptionWeekly(), R.string.lib_premium_priridex_plan_week, R.string.lib_premium_priridex_price_week)
    val optionMonth = option(premiumHelper.getSubscriptionMonthly(), R.string.lib_premium_priridex_plan_month, R.string.lib_premium_priridex_price_month)
    val optionYear = option(premiumHelper.getSubscriptionYearly(), R.string.lib_premium_priridex_plan_year, R.string.lib_premium_priridex_price_year)
    val optionYearTrial = option(premiumHelper.getSubscriptionYearlyTrial(), R.string.lib_premium_priridex_plan_trial, R.string.lib_premium_priridex_price_trial)
    val optionLimitedOffer = option(premiumHelper.getSubscriptionLimitedOffer(), R.string.lib_premium_priridex_plan_trial, R.string.lib_premium_priridex_price_trial)

    private fun option(subscription: SubscriptionInfo, @StringRes plan: Int, @StringRes priceFormat: Int): PremiumOptionBinding {
        val option = PremiumOptionBinding(subscription) { onOptionSelected?.invoke(it) }
        option.price.set(context.getString(plan))
        priceFormats[option] = priceFormat
        return option
    }

    fun createCheckout(activity: Activity): ActivityCheckout = Checkout.forActivity(activity, billing)

    fun loadPrices(checkout: Checkout) {
        val skus = priceFormats.keys.map { it.subscription.productId }
        checkout.loadInventory(Inventory.Request.create().loadSkus(ProductTypes.SUBSCRIPTION, skus)) { products ->
            val subscriptions = products.get(ProductTypes.SUBSCRIPTION)
            for ((option, priceFormat) in priceFormats) {
                // A SKU the store did not return keeps its plan text. For one it did return, with
                // a price string such as "4.99", the option shows getString(priceFormat, "4.99").
                subscriptions.getSku(option.subscription.productId)?.let { option.price.set(context.getString(priceFormat, it.price)) }
            }
        }
    }

    fun onPurchased(purchase: Purchase) = premiumHelper.processPurchase(purchase)
}
