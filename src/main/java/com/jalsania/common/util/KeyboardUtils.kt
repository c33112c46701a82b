/*
 * Hides the soft keyboard of a Fragment's window.
 */
package com.jalsania.common.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * 软键盘工具
 */
object KeyboardUtils {

    /**
     * 收起 Fragment 所在窗口的软键盘
     */
    fun hideSoftKeyboard(fragment: Fragment) {
        val activity = fragment.activity ?: return
        // Any focused view supplies the window token. Without one, the Fragment's root view is
        // used; with neither, nothing happens.
        val view = activity.currentFocus ?: fragment.view ?: return
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
