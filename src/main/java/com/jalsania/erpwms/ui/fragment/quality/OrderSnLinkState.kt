/*
 * Factory whose every call creates a new, separate Compose string state that starts empty.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object OrderSnLinkState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
