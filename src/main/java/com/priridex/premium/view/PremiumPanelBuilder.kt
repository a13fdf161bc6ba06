/*
 * Collects panel extras into a Bundle through subclass setters, plus an optional request code.
 * launch turns them into an Intent for the chosen panel class.
 */
package com.priridex.premium.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.model.PremiumPanelReason

/**
 * Opens a premium panel activity with the arguments its builder collected, from a context, a
 * fragment or an activity; with a request code, the fragment or activity gets the panel's result.
 */
abstract class PremiumPanelBuilder internal constructor(private val source: Any, private val panel: Class<out Activity>) : PremiumActivityLauncher {

    protected val arguments = Bundle()
    private var requestCode: Int? = null

    protected fun setAppIcon(appIcon: Int) = arguments.putInt(PremiumPanelActivity.EXTRA_APP_ICON, appIcon)

    /**
     * Stores the string resource id, not the text, and the panel resolves it with getString.
     */
    protected fun setAppName(appName: Int) = arguments.putInt(PremiumPanelActivity.EXTRA_APP_NAME, appName)

    protected fun setAppPrefix(appPrefix: String) = arguments.putString(PremiumPanelActivity.EXTRA_APP_PREFIX, appPrefix)

    protected fun setPremiumPanelReason(reason: PremiumPanelReason) = arguments.putInt(PremiumPanelActivity.EXTRA_REASON, reason.value)

    fun requestCode(requestCode: Int): PremiumActivityLauncher {
        this.requestCode = requestCode
        return this
    }

    override fun launch() {
        val code = requestCode
        // Order matters: an Activity is also a Context, so it must match before the Context
        // branch. A plain Context gets FLAG_ACTIVITY_NEW_TASK, which starting outside an activity
        // needs, and it ignores the request code. A source of any other type matches nothing, so
        // launch does nothing.
        when (source) {
            is Fragment -> {
                // requireContext throws if the fragment is not attached.
                val intent = Intent(source.requireContext(), panel).putExtras(arguments)
                if (code == null) source.startActivity(intent) else source.startActivityForResult(intent, code)
            }
            is Activity -> {
                val intent = Intent(source, panel).putExtras(arguments)
                if (code == null) source.startActivity(intent) else source.startActivityForResult(intent, code)
            }
            is Context -> source.startActivity(Intent(source, panel).putExtras(arguments).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
