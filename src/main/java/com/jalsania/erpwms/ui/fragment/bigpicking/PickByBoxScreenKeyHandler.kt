/*
 * Key handler for the pick-by-box screen that sends Enter presses to the scanner field when that
 * field is not focused; the wrapper function below exposes it.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

import com.jalsania.erpwms.ui.composeui.ScannerFocusRegistry

private object PickByBoxScreenKeyHandler : (KeyEvent) -> Boolean {
    override fun invoke(ev: KeyEvent): Boolean {
        // Only key down is checked, so one press acts once and the release is ignored.
        return if (
            ev.type == KeyEventType.KeyDown &&
            (ev.key == Key.Enter || ev.key == Key.NumPadEnter) &&
            !ScannerFocusRegistry.isFocused()
        ) {
            // 按下回车且扫描框未聚焦时，将焦点交给扫描框
            ScannerFocusRegistry.requestFocus()
            // Returning true consumes the event, so the Enter does not reach other handlers.
            true
        } else {
            // Key up, other keys, or Enter while the scanner is focused pass through unhandled.
            false
        }
    }

}

/** Preview key handler of the pick-by-box screen: Enter moves the focus to the scanner field. */
internal fun screenKeyEventHandler(ev: KeyEvent): Boolean = PickByBoxScreenKeyHandler(ev)
