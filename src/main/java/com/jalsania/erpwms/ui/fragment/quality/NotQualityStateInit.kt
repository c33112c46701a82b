/*
 * Supplies a new Compose string state that starts empty. Each call creates a separate state
 * object.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NotQualityStateInit
    : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("")
    }
}
