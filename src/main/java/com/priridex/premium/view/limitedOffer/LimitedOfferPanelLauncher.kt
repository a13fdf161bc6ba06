/*
 * Collects the limited-offer panel settings through chained setters and turns them into an
 * ActivityLimitedOffer.Builder, which is returned as the PremiumActivityLauncher. Each setter
 * stores one nullable field and returns the same instance. checkRequiredArguments rejects any
 * field that is still null, and fillBuilder then passes all five values on with !!, so it relies
 * on every one of them having been set. build and buildForResult differ only in which sources they
 * accept and whether a request code is attached. newBuilder and copyBuilder let a configured
 * launcher be duplicated with these fields included.
 */
package com.priridex.premium.view.limitedOffer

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

class LimitedOfferPanelLauncher : PremiumActivityLauncherBuilder() {

    @DrawableRes
    private var mAppIcon: Int? = null
    @StringRes
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null

    fun appIcon(@DrawableRes appIcon: Int): LimitedOfferPanelLauncher {
        mAppIcon = appIcon
        return this
    }

    fun appName(@StringRes appName: Int): LimitedOfferPanelLauncher {
        mAppName = appName
        return this
    }

    fun appPrefix(appPrefix: String): LimitedOfferPanelLauncher {
        mAppPrefix = appPrefix
        return this
    }

    fun primaryDescription(primaryDescription: String): LimitedOfferPanelLauncher {
        mPrimaryDescription = primaryDescription
        return this
    }

    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason): LimitedOfferPanelLauncher {
        mPremiumPanelReason = panelPremiumReason
        return this
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    override fun newBuilder(): LimitedOfferPanelLauncher {
        // Creates a fresh instance and fills it through copyBuilder instead of calling
        // super.newBuilder, so the result keeps this subclass's type and its five extra fields.
        val newBuilder = LimitedOfferPanelLauncher()
        copyBuilder(newBuilder)
        return newBuilder
    }

    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        // Base fields are copied first. The cast then assumes newBuilder is a
        // LimitedOfferPanelLauncher, and any other subtype throws ClassCastException before a
        // field is set.
        super.copyBuilder(newBuilder)
        val limitedOfferPanelLauncher = newBuilder as LimitedOfferPanelLauncher
        limitedOfferPanelLauncher.mAppIcon = mAppIcon
        limitedOfferPanelLauncher.mAppName = mAppName
        limitedOfferPanelLauncher.mAppPrefix = mAppPrefix
        limitedOfferPanelLauncher.mPrimaryDescription = mPrimaryDescription
        limitedOfferPanelLauncher.mPremiumPanelReason = mPremiumPanelReason
    }

    override fun checkRequiredArguments() {
        // Base checks run before these. The fields are tested in the order listed and the first
        // null one throws, so a single call reports only one missing argument.
        super.checkRequiredArguments()
        if(mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }
        if(mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        }
        if(mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }
        if(mPrimaryDescription == null) {
            throw IllegalArgumentException("Debe proporcionar primaryDescription")
        }
        if(mPremiumPanelReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        // Chooses the Builder constructor that matches the kind of source. Because the when is
        // used as an expression, it must cover every source kind, which is why it has no else
        // branch.
        val activityLimitedOfferBuilder = when(source) {
            is LauncherBuilderSourceContext -> ActivityLimitedOffer.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(activityLimitedOfferBuilder)
        return activityLimitedOfferBuilder
    }

    override fun buildForResult(source: LauncherBuilderSourceForResult,
                                requestCode: Int): PremiumActivityLauncher {
        // The for-result path accepts only fragment and activity sources. The request code is
        // applied after fillBuilder, on the builder that has already been filled.
        val activityLimitedOfferBuilder = when (source) {
            is LauncherBuilderSourceFragment ->
                ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity ->
                ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(activityLimitedOfferBuilder)
        return activityLimitedOfferBuilder.requestCode(requestCode)
    }

    private fun fillBuilder(activityLimitedOfferBuilder: ActivityLimitedOffer.Builder): ActivityLimitedOffer.Builder {
        // LIMITED_OFFER_PREFIX is appended to the stored prefix, so appPrefix("chat") reaches the
        // activity as "chat_limitedOffer". Each !! throws NullPointerException if its field was
        // never set.
        return activityLimitedOfferBuilder.appIcon(mAppIcon!!)
            .appName(mAppName!!)
            .appPrefix(mAppPrefix!! + LIMITED_OFFER_PREFIX)
            .primaryDescription(mPrimaryDescription!!)
            .premiumPanelReason(mPremiumPanelReason!!)
    }

    companion object {
        private const val LIMITED_OFFER_PREFIX = "_limitedOffer"
    }
}
