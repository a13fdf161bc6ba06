/*
 * Supplies the app-scoped premium bindings: a factory object that derives per-feature launcher
 * builders from the injected ConversationPanelLauncher, the PremiumHelper implementation and the
 * subscription reminder repository. The factory needs a ConversationPanelLauncher binding in the
 * same component, which PremiumLaunchersModule provides.
 */
package com.zenvafen.cameratranslator.application.di.app

import android.content.Context
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher
import com.zenvafen.cameratranslator.application.di.DaggerScope
import com.zenvafen.cameratranslator.premium.PremiumHelperImpl
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories
import dagger.Module
import dagger.Provides

@Module
class PremiumModule
{
    @DaggerScope.ApplicationScope
    @Provides
    fun provideConnectPremiumLauncherFactories(conversationPanelLauncher: ConversationPanelLauncher) : ConnectPremiumLauncherFactories
    {
        // Each getter starts from newBuilder() on the one shared launcher and differs only in the
        // PremiumPanelReason it sets: TALK_LIMIT, CONNECT_LIMIT or AUTOMIC.
        return object : ConnectPremiumLauncherFactories
        {
            override fun getTalkPremiumLauncherBuilder(): PremiumActivityLauncherBuilder {
                // The cast is checked at run time, so if panelPremiumReason returned something
                // that is not a PremiumActivityLauncherBuilder, requesting this builder would
                // throw ClassCastException.
                return conversationPanelLauncher
                    .newBuilder()
                    .panelPremiumReason(PremiumPanelReason.TALK_LIMIT) as  PremiumActivityLauncherBuilder
            }

            override fun getConnectPremiumLauncherBuilder(): PremiumActivityLauncherBuilder {
                return conversationPanelLauncher
                    .newBuilder()
                    .panelPremiumReason(PremiumPanelReason.CONNECT_LIMIT) as  PremiumActivityLauncherBuilder
            }

            override fun getAutomicPremiumLauncherBuilder(): PremiumActivityLauncherBuilder {
                return conversationPanelLauncher
                    .newBuilder()
                    .panelPremiumReason(PremiumPanelReason.AUTOMIC) as  PremiumActivityLauncherBuilder
            }
        }
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesPremiumHelper() : PremiumHelper
    {
        return PremiumHelperImpl()
    }

    @DaggerScope.ApplicationScope
    @Provides
    fun providesSubscriptionsReminder(context: Context) : SubscriptionReminderRepository
    {
        return SubscriptionReminderRepository(context)
    }
}
