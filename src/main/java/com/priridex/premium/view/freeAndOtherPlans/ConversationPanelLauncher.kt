/*
 * Launcher builder for the conversation panel. Fluent setters fill nullable fields, and newBuilder
 * and copyBuilder copy them along with the base class state. build and buildForResult pour the
 * fields into an ActivityConversationPanel.Builder for the given source. Each field is required:
 * checkRequiredArguments names a missing one with IllegalArgumentException, while fillBuilder's
 * non-null assertions would throw NullPointerException instead.
 */
package com.priridex.premium.view.freeAndOtherPlans

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason

/**
 * Opens the conversation panel: the free-trial offer with the week, month and year plans.
 */
class ConversationPanelLauncher : PremiumActivityLauncherBuilder() {

    /**
     * Each field stays null until its setter runs, and checkRequiredArguments treats null as
     * missing.
     */
    @DrawableRes
    private var mAppIcon: Int? = null
    @StringRes
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null

    fun appIcon(@DrawableRes appIcon: Int): ConversationPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    fun appName(@StringRes appName: Int): ConversationPanelLauncher {
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): ConversationPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): ConversationPanelLauncher {
        mPremiumPanelReason = panelPremiumReason
        return this
    }

    override fun newBuilder(): ConversationPanelLauncher {
        val newBuilder = ConversationPanelLauncher()
        // copyBuilder fills the new instance so it starts with this one's values, base class state
        // included.
        copyBuilder(newBuilder)
        return newBuilder
    }

    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        // Base state is copied first, and the cast then throws ClassCastException if it is given a
        // builder of another type.
        super.copyBuilder(newBuilder)
        val conversationPanelLauncher = newBuilder as ConversationPanelLauncher
        conversationPanelLauncher.mAppIcon = mAppIcon
        conversationPanelLauncher.mAppName = mAppName
        conversationPanelLauncher.mAppPrefix = mAppPrefix
        conversationPanelLauncher.mPremiumPanelReason = mPremiumPanelReason
    }

    override fun checkRequiredArguments() {
        // The base checks run before these four, and the first missing field throws with its own
        // message.
        super.checkRequiredArguments()
        requireNotNull(mAppIcon) { "Debe proporcionar appIcon" }
        requireNotNull(mAppName) { "Debe proporcionar appName" }
        requireNotNull(mAppPrefix) { "Debe proporcionar appPrefix" }
        requireNotNull(mPremiumPanelReason) { "Debe proporcionar panelPremiumReason" }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        // The when has no else, so these three branches cover every source type the compiler
        // allows, and each one picks the matching Builder constructor.
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityConversationPanel.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityConversationPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityConversationPanel.Builder(source.appCompatActivity)
        }
        return fillBuilder(builder)
    }

    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        // A result source has only fragment and activity branches, because a plain context cannot
        // receive a result.
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityConversationPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityConversationPanel.Builder(source.appCompatActivity)
        }
        // requestCode comes last because it returns a PremiumActivityLauncher, which ends the
        // chain.
        return fillBuilder(builder).requestCode(requestCode)
    }

    /**
     * Each !! throws NullPointerException for a field whose setter never ran.
     */
    private fun fillBuilder(builder: ActivityConversationPanel.Builder): ActivityConversationPanel.Builder =
            builder.appIcon(mAppIcon!!)
                    .appName(mAppName!!)
                    .appPrefix(mAppPrefix!!)
                    .premiumPanelReason(mPremiumPanelReason!!)
}
