/*
 * Two independent window helpers: one sets the status bar background colour, and one switches its
 * icons to the dark tint, which reads on a light colour.
 */
package com.galvevo.core.tools

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Status bar colour and icon tint.
 */
object StatusBarUtil {

    /**
     * Paints the status bar with the colour resource [colorResId].
     */
    @JvmStatic
    fun setWindowStatusBarColor(activity: Activity, @ColorRes colorResId: Int) {
        // A missing colour resource throws here and is only logged.
        try {
            val window = activity.window
            // The translucent flag would otherwise override the colour, and the bar background is
            // drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(activity, colorResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dark status bar icons and text, for a light status bar colour.
     */
    @JvmStatic
    fun setStatusBarLightMode(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
