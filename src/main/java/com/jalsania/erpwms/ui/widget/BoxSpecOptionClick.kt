/*
 * Click callback for one option: passes that option to onOptionSelected, then sets the shared
 * expanded state to false.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.runtime.MutableState

internal class BoxSpecOptionClick(
    private val onOptionSelected: (String) -> Unit,
    private val option: String,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onOptionSelected(option)
        expanded.value = false
    }
}
