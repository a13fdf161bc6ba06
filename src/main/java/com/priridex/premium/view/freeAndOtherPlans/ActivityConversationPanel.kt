/*
 * Draws the conversation panel from its data-binding layout and offers a Builder that launches it.
 * showPanel binds four of the view model's options, the app logo and the close button, and makes
 * the other-plans row expand the bottom sheet. The Builder accepts only a context, fragment or
 * activity source, and it fills the extras that PremiumPanelActivity reads.
 */
package com.priridex.premium.view.freeAndOtherPlans

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.priridex.premium.view.PremiumPanelActivity
import com.priridex.premium.view.PremiumPanelBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.premium.R
import com.zenvafen.premium.databinding.LibPremiumPriridexActivityConversationPanelBinding

/**
 * The conversation panel: the yearly free-trial offer, and the week, month and year plans in a
 * bottom sheet that "other plans" opens.
 */
class ActivityConversationPanel : PremiumPanelActivity() {

    override fun showPanel(appIcon: Int, appName: String) {
        val binding: LibPremiumPriridexActivityConversationPanelBinding =
                DataBindingUtil.setContentView(this, R.layout.lib_premium_priridex_activity_conversation_panel)
        // Lets the binding observe lifecycle-aware data against this activity.
        binding.lifecycleOwner = this
        binding.optionWeek = viewModel.optionWeek
        binding.optionMonth = viewModel.optionMonth
        binding.optionYear = viewModel.optionYear
        binding.optionYearTrial = viewModel.optionYearTrial
        val content = binding.layoutConversationPanelContent
        content.imageViewLogo.setImageResource(appIcon)
        content.imageViewLogo.contentDescription = appName
        // Closing finishes the panel with the default cancelled result.
        content.imageViewClose.setOnClickListener { finish() }
        // BottomSheetBehavior.from throws IllegalArgumentException unless this view's parent is a
        // CoordinatorLayout and its layout params carry a BottomSheetBehavior.
        val otherPlans = BottomSheetBehavior.from(binding.layoutBottomSheet.root)
        content.relativeLayoutOtherPlans1.setOnClickListener { otherPlans.state = BottomSheetBehavior.STATE_EXPANDED }
    }

    class Builder private constructor(source: Any) : PremiumPanelBuilder(source, ActivityConversationPanel::class.java) {

        /**
         * The cast to Any calls the private primary constructor instead of this one. These three
         * public constructors limit sources to the types that launch handles.
         */
        constructor(context: Context) : this(context as Any)

        constructor(fragment: Fragment) : this(fragment as Any)

        constructor(appCompatActivity: AppCompatActivity) : this(appCompatActivity as Any)

        fun appIcon(@DrawableRes appIcon: Int): Builder = apply { setAppIcon(appIcon) }

        fun appName(@StringRes appName: Int): Builder = apply { setAppName(appName) }

        fun appPrefix(appPrefix: String): Builder = apply { setAppPrefix(appPrefix) }

        fun premiumPanelReason(premiumPanelReason: PremiumPanelReason): Builder = apply { setPremiumPanelReason(premiumPanelReason) }
    }
}
