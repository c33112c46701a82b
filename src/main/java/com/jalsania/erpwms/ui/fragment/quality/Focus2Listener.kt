/*
 * Forwards each focus change as a plain Boolean, isFocused, to setFocus2 on the badQtyFocused
 * state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class Focus2Listener(private val badQtyFocused: MutableState<Boolean>) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        badQtyFocused.setFocus2(it.isFocused)
    }
}
