/*
 * Sets the shared selectedIndex state to 1, which makes composables that read it recompose.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.runtime.MutableIntState

internal class SelectIndexOne(
    private val selectedIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = 1
    }
}
