/*
 * Callback that closes a box card's menu by setting the shared expanded state to false.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.runtime.MutableState

private class PickByBoxFragmentBoxItemCardCloseMenu(
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
    }

}
