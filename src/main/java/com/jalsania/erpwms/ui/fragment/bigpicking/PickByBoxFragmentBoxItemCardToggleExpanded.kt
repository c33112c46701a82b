/*
 * Callback that flips a box card's expanded state, so each call alternates between collapsed and
 * expanded.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.runtime.MutableState

private class PickByBoxFragmentBoxItemCardToggleExpanded(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }

}
