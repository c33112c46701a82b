/*
 * One stateless helper that asks the system input method service to close an activity's keyboard.
 */
package com.galvevo.core.tools

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object InputMethodUtils {

    /**
     * Hides the soft keyboard of [activity]'s window, whichever view has the focus.
     */
    @JvmStatic
    fun closeSoftKeyboard(activity: Activity?) {
        activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Any view of the window carries its token, so the decor view serves when nothing has
        // focus.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
