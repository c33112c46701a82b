/*
 * Forwards each focus change as a plain Boolean, isFocused, to setFocus1 on the goodQtyFocused
 * state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class Focus1Listener(private val goodQtyFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        goodQtyFocused.setFocus1(it.isFocused)
    }
}
