package com.sellevex.premium.data.reminder

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * The subscription reminders, kept on the device. The start-up chain writes down the live
 * subscriptions; one written down earlier that is no longer live has expired and waits for its
 * reminder. A subscription that will not renew gets a reminder on the day set before it expires.
 */
class SubscriptionReminderRepository(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Records the live subscriptions, keeping those in [rememberedProductIds] for a later expiry. */
    fun writeDownSubscriptions(liveProductIds: Collection<String>, rememberedProductIds: Collection<String>): Completable =
            Completable.fromAction {
                val expired = getSet(KEY_EXPIRED) + (getSet(KEY_WRITTEN_DOWN) - liveProductIds)
                preferences.edit()
                        .putStringSet(KEY_EXPIRED, expired - liveProductIds)
                        .putStringSet(KEY_WRITTEN_DOWN, rememberedProductIds.toSet())
                        .apply()
            }

    /** A subscription that has expired and whose reminder has not been shown. */
    fun getSubscriptionForRemind(): Maybe<String> =
            Maybe.fromCallable { getSet(KEY_EXPIRED).sorted().firstOrNull() }

    fun setSubscriptionReminderShowed(subscriptionId: String): Completable =
            Completable.fromAction {
                preferences.edit().putStringSet(KEY_EXPIRED, getSet(KEY_EXPIRED) - subscriptionId).apply()
            }

    fun setExpirationReminder(subscriptionId: String, remindAtMillis: Long, expiryTimeMillis: Long): Completable =
            Completable.fromAction {
                preferences.edit()
                        .putLong(KEY_REMIND_AT + subscriptionId, remindAtMillis)
                        .putLong(KEY_EXPIRES_AT + subscriptionId, expiryTimeMillis)
                        .apply()
            }

    fun removeExpirationReminder(subscriptionId: String): Completable =
            Completable.fromAction {
                preferences.edit()
                        .remove(KEY_REMIND_AT + subscriptionId)
                        .remove(KEY_EXPIRES_AT + subscriptionId)
                        .apply()
            }

    /** A subscription whose reminder day has come, that has not expired yet and was not reminded. */
    fun getScheduledExpirationReminderForToday(): Maybe<String> =
            Maybe.fromCallable {
                val now = System.currentTimeMillis()
                preferences.all.keys
                        .filter { it.startsWith(KEY_REMIND_AT) }
                        .map { it.removePrefix(KEY_REMIND_AT) }
                        .sorted()
                        .firstOrNull { id ->
                            val expiresAt = preferences.getLong(KEY_EXPIRES_AT + id, 0L)
                            preferences.getLong(KEY_REMIND_AT + id, Long.MAX_VALUE) <= now && now < expiresAt
                                    && preferences.getLong(KEY_REMINDED_EXPIRY + id, 0L) != expiresAt
                        }
            }

    fun setShowedExpirationReminder(subscriptionId: String): Completable =
            Completable.fromAction {
                preferences.edit()
                        .putLong(KEY_REMINDED_EXPIRY + subscriptionId, preferences.getLong(KEY_EXPIRES_AT + subscriptionId, 0L))
                        .apply()
            }

    private fun getSet(key: String): Set<String> = preferences.getStringSet(key, null)?.toSet() ?: emptySet()

    private companion object {
        const val PREFERENCES = "premium_subscription_reminder"
        const val KEY_WRITTEN_DOWN = "written_down"
        const val KEY_EXPIRED = "expired"
        const val KEY_REMIND_AT = "remind_at_"
        const val KEY_EXPIRES_AT = "expires_at_"
        const val KEY_REMINDED_EXPIRY = "reminded_expiry_"
    }
}
