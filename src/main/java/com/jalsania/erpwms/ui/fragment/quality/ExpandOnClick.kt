/*
 * Click callback that sets the supplied expanded state to true on each call.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

class ExpandOnClick(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }

}
