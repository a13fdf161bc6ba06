package com.sellevex.premium.launcher

/**
 * A premium panel ready to be opened, built by a PremiumActivityLauncherBuilder.
 */
interface PremiumActivityLauncher {

    fun launch()
}
