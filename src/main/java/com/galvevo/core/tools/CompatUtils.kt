package com.galvevo.core.tools

import android.app.Activity
import android.util.TypedValue

/**
 * Platform quirks. Android 8.0 throws "Only fullscreen opaque activities can request orientation"
 * when a translucent or floating activity sets a fixed orientation; callers skip the request
 * when [isTranslucentOrFloating] is true.
 */
object CompatUtils {

    /**
     * True when the activity's theme sets windowIsTranslucent or windowIsFloating.
     */
    @JvmStatic
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        return try {
            themeFlag(activity, android.R.attr.windowIsTranslucent) ||
                themeFlag(activity, android.R.attr.windowIsFloating)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun themeFlag(activity: Activity, attr: Int): Boolean {
        val value = TypedValue()
        return activity.theme.resolveAttribute(attr, value, true) &&
            value.type == TypedValue.TYPE_INT_BOOLEAN && value.data != 0
    }
}
