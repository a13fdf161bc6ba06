package com.sellevex.premium.launcher

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Where a premium panel is opened from. */
sealed class LauncherBuilderSource

/** The sources that can receive the panel's result. */
sealed interface LauncherBuilderSourceForResult

class LauncherBuilderSourceContext(val context: Context) : LauncherBuilderSource()

class LauncherBuilderSourceFragment(val fragment: Fragment) : LauncherBuilderSource(), LauncherBuilderSourceForResult

class LauncherBuilderSourceActivity(val appCompatActivity: AppCompatActivity) : LauncherBuilderSource(), LauncherBuilderSourceForResult
