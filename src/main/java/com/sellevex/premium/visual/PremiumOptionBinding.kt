package com.sellevex.premium.visual

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sellevex.premium.SubscriptionInfo

/**
 * One subscription option as the panels show it: its price text, whether it is offered, and a tap
 * that asks for its purchase.
 */
class PremiumOptionBinding(val subscription: SubscriptionInfo, private val onSelected: (SubscriptionInfo) -> Unit) {

    @JvmField
    val price = ObservableField<String>()

    @JvmField
    val enabled = ObservableBoolean(true)

    fun onClick() = onSelected(subscription)

    fun onClick(view: View) = onClick()
}
