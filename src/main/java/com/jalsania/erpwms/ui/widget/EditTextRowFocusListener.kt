/*
 * A focus-change callback object that ignores every FocusState passed to it.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.ui.focus.FocusState

internal object EditTextRowFocusListener : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
    }
}
