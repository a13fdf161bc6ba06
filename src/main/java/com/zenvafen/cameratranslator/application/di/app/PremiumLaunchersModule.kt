/*
 * Configures two premium panel launchers as application-scoped Dagger bindings, each built from a
 * new launcher with the white launcher icon, the app name resource and the same analytics prefix.
 * The limited-offer launcher also gets a primary description read from a string resource, which is
 * why only its provider needs a Context.
 */
package com.zenvafen.cameratranslator.application.di.app

import android.content.Context
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher
import com.zenvafen.cameratranslator.R
import com.zenvafen.cameratranslator.application.di.DaggerScope
import dagger.Module
import dagger.Provides

@Module
class PremiumLaunchersModule
{
    @DaggerScope.ApplicationScope
    @Provides
    fun provideConverstionPanelLauncherBuilder() : ConversationPanelLauncher
    {
        return ConversationPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun provideLimitedOfferLauncherBuilder(context: Context) : LimitedOfferPanelLauncher
    {
        return LimitedOfferPanelLauncher()
            .appIcon(R.drawable.ic_launcher_white)
            .appName(R.string.app_name)
            .appPrefix(APP_PREFIX_ANALYTICS)
            .primaryDescription(context.getString(R.string.lib_premium_priridex_limited_offer_panel_free_trial))
    }

    companion object
    {
        // Both providers use this prefix, so the two launchers report under a single prefix.
        private const val APP_PREFIX_ANALYTICS : String = "ct"
    }
}
