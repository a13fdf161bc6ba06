/*
 * Declares every subscription product id the app recognises and pairs each id with a day count
 * chosen by plan length, filling in the PremiumHelperBase hooks. getAllSubscriptions lists the
 * fixed older ids first, then appends the results of the five single-plan getters, so the current
 * plans appear both on their own and in the full list.
 */
package com.zenvafen.cameratranslator.premium

import com.sellevex.premium.PremiumHelperBase
import com.sellevex.premium.SubscriptionInfo

class PremiumHelperImpl : PremiumHelperBase()
{
    private companion object
    {
        // Day counts passed to SubscriptionInfo by plan length: yearly 30, monthly 7, weekly 2.
        // Six-month plans reuse 7, the same as monthly.
        const val DAYS_PRE_EXPIRATION_YEAR = 30
        const val DAYS_PRE_EXPIRATION_WEEK = 2
        const val DAYS_PRE_EXPIRATION_MONTH = 7
        const val DAYS_PRE_EXPIRATION_MONTH_SIX = 7
    }

    override fun getAllSubscriptions() : List<SubscriptionInfo>
    {
        // Each call builds a new list of new SubscriptionInfo objects with 20 entries. The five
        // v205 plans come last, in the order limited offer, yearly trial, weekly, monthly, yearly.
        return arrayListOf(
            SubscriptionInfo("premium_one_year_new",DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo("premium_six_months_new",DAYS_PRE_EXPIRATION_MONTH_SIX),
            SubscriptionInfo("premium_one_month_new",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_one_year",DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo("premium_six_months",DAYS_PRE_EXPIRATION_MONTH_SIX),
            SubscriptionInfo("premium_one_month",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_one_year_new_2",DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo("premium_one_month_new_2",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_one_month_no_trial",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_1_month_v82",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_1_year_v82",DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo("premium_1_week_v183",DAYS_PRE_EXPIRATION_WEEK),
            SubscriptionInfo("premium_1_month_v183",DAYS_PRE_EXPIRATION_MONTH),
            SubscriptionInfo("premium_1_year_v183_2",DAYS_PRE_EXPIRATION_YEAR),
            SubscriptionInfo("premium_1_year_v183_1",DAYS_PRE_EXPIRATION_YEAR),
            getSubscriptionLimitedOffer(),
            getSubscriptionYearlyTrial(),
            getSubscriptionWeekly(),
            getSubscriptionMonthly(),
            getSubscriptionYearly()
        )
    }


    /**
     * The limited offer and the yearly trial both use the 30-day yearly count and differ only in
     * their id strings.
     */
    override fun getSubscriptionLimitedOffer(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_3trial_v205",DAYS_PRE_EXPIRATION_YEAR)
    }

    override fun getSubscriptionMonthly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_month_v205",DAYS_PRE_EXPIRATION_MONTH)
    }

    override fun getSubscriptionWeekly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_week_v205",DAYS_PRE_EXPIRATION_WEEK)
    }

    override fun getSubscriptionYearly(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_v205",DAYS_PRE_EXPIRATION_YEAR)
    }

    override fun getSubscriptionYearlyTrial(): SubscriptionInfo {
        return SubscriptionInfo("premium_one_year_3trial_49.99_v205",DAYS_PRE_EXPIRATION_YEAR)
    }


}
