package com.sellevex.premium

/**
 * One subscription product: its store id and how many days before it expires the user is reminded.
 */
data class SubscriptionInfo(val productId: String, val daysPreExpiration: Int)
