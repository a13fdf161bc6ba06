package com.sellevex.premium.launcher

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Collects a panel's arguments once (the app keeps a configured builder) and builds a launcher for
 * each opening from a copy (newBuilder). A null request code opens the panel without a result.
 */
abstract class PremiumActivityLauncherBuilder {

    abstract fun newBuilder(): PremiumActivityLauncherBuilder

    open fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
    }

    open fun checkRequiredArguments() {
    }

    abstract fun build(source: LauncherBuilderSource): PremiumActivityLauncher

    abstract fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher

    fun build(fragment: Fragment, requestCode: Int?): PremiumActivityLauncher =
            buildFrom(LauncherBuilderSourceFragment(fragment), requestCode)

    fun build(appCompatActivity: AppCompatActivity, requestCode: Int?): PremiumActivityLauncher =
            buildFrom(LauncherBuilderSourceActivity(appCompatActivity), requestCode)

    private fun <S> buildFrom(source: S, requestCode: Int?): PremiumActivityLauncher
            where S : LauncherBuilderSource, S : LauncherBuilderSourceForResult {
        checkRequiredArguments()
        return if (requestCode == null) build(source) else buildForResult(source, requestCode)
    }
}
