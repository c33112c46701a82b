/*
 * Apply one system-bar style to an Activity, Fragment or DialogFragment through ImmersionBar:
 * white status and navigation bars, dark status text and dark navigation icons. Each function sets
 * the styling and then calls init() last, so the settings take effect.
 */
package com.jalsania.erpwms.ktx

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.erpwms.R

/**
 * 适用于Activity的内容沉浸式方案
 */
inline fun Activity.defaultTheme(content: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false).run {
        statusBarColor(R.color.white)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        // The caller's block runs after the defaults and before init(), so it can override any of
        // them.
        content.invoke(this)
        init()
    }
}
/**
 * 适用于Fragment的内容沉浸式方案
 */
fun Fragment.defaultTheme() {
    ImmersionBar.with(this, false).run {
        statusBarColor(R.color.white)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        init()
    }
}

/**
 * 适用于DialogFragment的内容沉浸式方案
 */
fun DialogFragment.defaultTheme() {
    val immersion = ImmersionBar.with(this, false)
    immersion.apply {
        statusBarColor(R.color.white)
        statusBarDarkFont(true)
        navigationBarColor(R.color.white)
        navigationBarDarkIcon(true)
        init()
    }
}
