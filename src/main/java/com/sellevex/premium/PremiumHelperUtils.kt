package com.sellevex.premium

import com.sellevex.premium.data.reminder.SubscriptionReminderRepository
import com.zenvafen.billing.billingapi.BillingApiClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import java.util.concurrent.TimeUnit

/*
 * The start-up licence chain: the premium subscriptions Checkout reports as purchased, checked one by
 * one with the subscription-details API, decide whether the user is premium. A purchase counts only
 * while both say it is live and it has not expired. When the store or the API cannot answer, the
 * chain fails and nothing is decided or written down.
 */

/** A purchase the subscription-details API has confirmed, with when it expires. */
class LiveSubscription(val purchase: Purchase, val expiryTimeMillis: Long, val autoRenewing: Boolean)

/** The purchased premium subscriptions of a started checkout. */
fun getNonExpiredPurchases(premiumHelper: PremiumHelper, checkout: Checkout): Single<List<Purchase>> =
        Single.create<List<Purchase>> { emitter ->
            checkout.loadInventory(Inventory.Request.create().loadPurchases(ProductTypes.SUBSCRIPTION)) { products ->
                val subscriptions = products.get(ProductTypes.SUBSCRIPTION)
                if (subscriptions.supported) {
                    val premiumIds = premiumHelper.getAllSubscriptions().map { it.productId }
                    emitter.onSuccess(subscriptions.purchases.filter { it.state == Purchase.State.PURCHASED && it.sku in premiumIds })
                } else {
                    emitter.onError(IllegalStateException("Las suscripciones no están disponibles"))
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

fun subscriptionDetailsTransformer(billingApiClient: BillingApiClient): SingleTransformer<List<Purchase>, List<LiveSubscription>> =
        SingleTransformer { upstream ->
            upstream.flatMap { purchases ->
                Observable.fromIterable(purchases)
                        .concatMapSingle { purchase ->
                            billingApiClient.getSubscriptionDetails(purchase.packageName, purchase.sku, purchase.token)
                                    .map { LiveSubscription(purchase, it.expiryTimeMillis, it.isAutoRenewing) }
                        }
                        .filter { it.expiryTimeMillis > System.currentTimeMillis() }
                        .toList()
            }
        }

/**
 * Writes the live subscriptions down, so that one missing at a later start is reminded as expired;
 * with [onlyCancelled], only those that will not renew are written down.
 */
fun writeDownSubscriptionsToExpiredReminder(repository: SubscriptionReminderRepository, onlyCancelled: Boolean): SingleTransformer<List<LiveSubscription>, List<LiveSubscription>> =
        SingleTransformer { upstream ->
            upstream.flatMap { subscriptions ->
                repository.writeDownSubscriptions(subscriptions.map { it.purchase.sku },
                        subscriptions.filter { !onlyCancelled || !it.autoRenewing }.map { it.purchase.sku })
                        .toSingleDefault(subscriptions)
            }
        }

/** A subscription that will not renew is reminded its own number of days before it expires. */
fun scheduleExpirationReminders(premiumHelper: PremiumHelper, repository: SubscriptionReminderRepository): SingleTransformer<List<LiveSubscription>, List<LiveSubscription>> =
        SingleTransformer { upstream ->
            upstream.flatMap { subscriptions ->
                Completable.concat(subscriptions.map { subscription ->
                    val sku = subscription.purchase.sku
                    if (subscription.autoRenewing) {
                        repository.removeExpirationReminder(sku)
                    } else {
                        val days = premiumHelper.getAllSubscriptions().first { it.productId == sku }.daysPreExpiration
                        repository.setExpirationReminder(sku, subscription.expiryTimeMillis - TimeUnit.DAYS.toMillis(days.toLong()), subscription.expiryTimeMillis)
                    }
                }).toSingleDefault(subscriptions)
            }
        }

fun checkIfUserIsPremium(premiumHelper: PremiumHelper): SingleTransformer<List<LiveSubscription>, Boolean> =
        SingleTransformer { upstream ->
            upstream.map { subscriptions ->
                val premium = subscriptions.isNotEmpty()
                premiumHelper.setUserPremium(premium)
                premium
            }
        }
