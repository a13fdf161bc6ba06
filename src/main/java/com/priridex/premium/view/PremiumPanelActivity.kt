/*
 * Connects each panel to the shared view model and to a Checkout bound to this activity. onCreate
 * gets the view model through the Dagger component the application provides, starts the checkout,
 * sends option taps to purchase, lets the subclass draw its layout and then loads prices. Store
 * results return through onActivityResult to the checkout, which calls the purchase listener, and
 * onDestroy undoes the onCreate wiring.
 */
package com.priridex.premium.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.priridex.premium.dependencyInjection.PremiumPriridexDI
import com.sellevex.premium.SubscriptionInfo
import com.sellevex.premium.model.PremiumPanelReason
import com.zenvafen.premium.R
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.ProductTypes
import org.solovyev.android.checkout.Purchase
import org.solovyev.android.checkout.ResponseCodes
import timber.log.Timber

/**
 * A premium panel: shows its options with the store's prices and buys the one tapped through
 * Checkout's purchase flow. A verified purchase makes the user premium and ends the panel with
 * RESULT_OK; otherwise the panel stays and ends with RESULT_CANCELED.
 */
abstract class PremiumPanelActivity : AppCompatActivity() {

    protected lateinit var viewModel: ConversationPanelVM
    private lateinit var checkout: ActivityCheckout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The application must implement PremiumPriridexDI.Provider, or this cast throws
        // ClassCastException.
        val component = (application as PremiumPriridexDI.Provider).premiumPriridexDI.premiumPriridexComponent
        // The view model outlives a recreated activity, but each new instance makes its own
        // checkout, because a checkout is bound to one activity.
        viewModel = ViewModelProvider(this, component.conversationPanelVMFactory()).get(ConversationPanelVM::class.java)
        checkout = viewModel.createCheckout(this)
        checkout.start()
        viewModel.onOptionSelected = ::purchase
        Timber.d("%s panel, reason %s", intent.getStringExtra(EXTRA_APP_PREFIX),
                PremiumPanelReason.getReason(intent.getIntExtra(EXTRA_REASON, 0)).description)
        // A missing icon extra gives 0, and a missing name gives the library's premium string.
        showPanel(intent.getIntExtra(EXTRA_APP_ICON, 0), getString(intent.getIntExtra(EXTRA_APP_NAME, R.string.lib_premium_priridex_premium)))
        viewModel.loadPrices(checkout)
    }

    protected abstract fun showPanel(appIcon: Int, appName: String)

    private fun purchase(subscription: SubscriptionInfo) {
        checkout.startPurchaseFlow(ProductTypes.SUBSCRIPTION, subscription.productId, null, object : EmptyRequestListener<Purchase>() {
            override fun onSuccess(purchase: Purchase) {
                viewModel.onPurchased(purchase)
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(response: Int, e: Exception) {
                Timber.e(e, "Compra no completada: %s", response)
                // A user who backs out of the store sheet gets no toast, and every error leaves
                // the panel open with its default cancelled result.
                if (response != ResponseCodes.USER_CANCELED) {
                    Toast.makeText(this@PremiumPanelActivity, R.string.lib_premium_priridex_purchase_not_available, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the store's result to the checkout, which settles the pending purchase flow and
        // calls the listener above.
        checkout.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Clears the callback because the view model outlives this activity; the next instance
        // sets its own in onCreate.
        viewModel.onOptionSelected = null
        checkout.stop()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_APP_ICON = "premium_panel_app_icon"
        const val EXTRA_APP_NAME = "premium_panel_app_name"
        const val EXTRA_APP_PREFIX = "premium_panel_app_prefix"
        const val EXTRA_REASON = "premium_panel_reason"
        const val EXTRA_PRIMARY_DESCRIPTION = "premium_panel_primary_description"
    }
}
