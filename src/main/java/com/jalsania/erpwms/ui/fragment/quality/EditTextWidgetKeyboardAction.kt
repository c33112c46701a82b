/*
 * Supplies a no-op callback for anywhere a KeyboardActionScope handler must be passed.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.text.KeyboardActionScope

internal object EditTextWidgetKeyboardAction : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Default keyboard action does nothing.
    }
}
