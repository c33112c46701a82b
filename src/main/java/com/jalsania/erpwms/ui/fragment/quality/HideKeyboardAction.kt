/*
 * Hides the soft keyboard of the fragment's activity, callable wherever a () -> Unit fits.
 */
package com.jalsania.erpwms.ui.fragment.quality

import com.blankj.utilcode.util.KeyboardUtils

internal class HideKeyboardAction(private val fragment: QualityDetailFragment) : () -> Unit {
    override fun invoke() {
        KeyboardUtils.hideSoftInput(fragment.requireActivity())
    }
}
