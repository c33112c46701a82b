/*
 * Callback that opens a box card's menu by setting the shared expanded state to true.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.runtime.MutableState

private class PickByBoxFragmentBoxItemCardOpenMenu(
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = true
    }

}
