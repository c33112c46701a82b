/*
 * Supplies a new Compose string state starting at "0". Each call returns a separate state object.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object QualityTotalQtyStateInit
    : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("0")
    }
}
