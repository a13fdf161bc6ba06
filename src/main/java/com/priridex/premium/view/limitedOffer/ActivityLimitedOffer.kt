/*
 * Draws the limited-offer panel and offers a Builder that launches it. showPanel binds only the
 * limited-offer option, the logo and the close button, and it puts the primary-description extra
 * into the info message. Its Builder adds primaryDescription to the setters that the conversation
 * panel's Builder has.
 */
package com.priridex.premium.view.limitedOffer

import android.content.Context
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.priridex.premium.view.PremiumPanelActivity
import com.priridex.premium.view.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.premium.R
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityLimitedOfferPremiumBinding

/**
 * The limited-offer panel: one yearly plan with a free trial, under the app's description of it.
 */
class ActivityLimitedOffer : PremiumPanelActivity() {

    override fun showPanel(appIcon: Int, appName: String) {
        val binding: LibPremiumPriridexActivityLimitedOfferPremiumBinding =
                DataBindingUtil.setContentView(this, R.layout.lib_premium_priridex_activity_limited_offer_premium)
        binding.lifecycleOwner = this
        binding.option = viewModel.optionLimitedOffer
        binding.imageViewLogo.setImageResource(appIcon)
        // The logo takes the app name as its description. Below it, the info message's first child
        // must be a TextView, or the cast throws ClassCastException; with no description extra,
        // the text is set to null and shows empty.
        binding.imageViewLogo.contentDescription = appName
        (binding.linearLayoutInfoMessage.getChildAt(0) as TextView).text = intent.getStringExtra(EXTRA_PRIMARY_DESCRIPTION)
        // Closing finishes the panel with the default cancelled result.
        binding.imageViewClose.setOnClickListener { finish() }
    }

    class Builder private constructor(source: Any) : PremiumPanelBuilder(source, ActivityLimitedOffer::class.java) {

        /**
         * The cast to Any selects the private constructor, and the public constructors limit
         * sources to those that launch handles.
         */
        constructor(context: Context) : this(context as Any)

        constructor(fragment: Fragment) : this(fragment as Any)

        constructor(appCompatActivity: AppCompatActivity) : this(appCompatActivity as Any)

        fun appIcon(@DrawableRes appIcon: Int): Builder = apply { setAppIcon(appIcon) }

        fun appName(@StringRes appName: Int): Builder = apply { setAppName(appName) }

        fun appPrefix(appPrefix: String): Builder = apply { setAppPrefix(appPrefix) }

        /**
         * This is written straight into the bundle because the base class has no setter for this
         * extra.
         */
        fun primaryDescription(primaryDescription: String): Builder = apply { arguments.putString(PremiumPanelActivity.EXTRA_PRIMARY_DESCRIPTION, primaryDescription) }

        fun premiumPanelReason(premiumPanelReason: PremiumPanelReason): Builder = apply { setPremiumPanelReason(premiumPanelReason) }
    }
}
