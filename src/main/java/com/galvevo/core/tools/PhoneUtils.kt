/*
 * Stateless pixel helpers; both read display metrics, falling back to the Application context from
 * Cxt.get().
 */
package com.galvevo.core.tools

import android.content.Context
import android.util.TypedValue
import com.galvevo.core.Cxt

/**
 * Screen sizes and unit conversion, from the display metrics of the Application context.
 */
object PhoneUtils {

    /**
     * dp to px, rounded to the nearest pixel (negative values round away from zero too, so -15dp
     * at density 3 gives -45).
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Cxt.get().resources.displayMetrics)
        // toInt truncates toward zero, so shifting by half first rounds: 2.7px becomes 3.2,
        // truncated to 3; -2.7px becomes -3.2, truncated to -3.
        return if (px >= 0) (px + 0.5f).toInt() else (px - 0.5f).toInt()
    }

    /**
     * Height of the display area in px. A null context falls back to the Application context.
     */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int {
        return (context ?: Cxt.get()).resources.displayMetrics.heightPixels
    }
}
