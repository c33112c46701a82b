/*
 * Supplies a new integer Compose state starting at 2, which the style label shows as full
 * inspection.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object QualityStyleStateInit
    : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(2)
    }
}
